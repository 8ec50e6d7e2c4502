/*
 * Load-state view that receives and shows an article's detail info.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.fengwo.bean.ArticleDetailInfo;

public interface ArticleDetailView extends ILoadViewState{

    public void setDetailInfo(ArticleDetailInfo detailInfo);

}
