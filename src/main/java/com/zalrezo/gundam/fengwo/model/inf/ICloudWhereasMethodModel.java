package com.zalrezo.gundam.fengwo.model.inf;

import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;

/**
 * Loads a game's hook modes.
 */
public interface ICloudWhereasMethodModel extends IHttpModel {
}
