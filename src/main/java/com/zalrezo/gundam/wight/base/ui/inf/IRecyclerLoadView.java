package com.zalrezo.gundam.wight.base.ui.inf;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/**
 * A paged list view: its adapter, its load-state view and the first load.
 */
public interface IRecyclerLoadView extends IloadViewResult {
    IAdapterHelp getAdapter();

    ILoadViewState getIILoadViewState();

    void firdata();
}
