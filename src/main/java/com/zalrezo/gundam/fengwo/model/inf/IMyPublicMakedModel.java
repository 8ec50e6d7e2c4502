package com.zalrezo.gundam.fengwo.model.inf;

import com.zalrezo.gundam.wight.base.model.inf.IHttpPageModel;

/**
 * Pages of the scripts the user published.
 */
public interface IMyPublicMakedModel extends IHttpPageModel {
}
