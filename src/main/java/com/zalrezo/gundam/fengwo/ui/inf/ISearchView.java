/*
 * Gives a search presenter the search screen's input, history, hot-keyword and result adapters,
 * and the load-state results from IloadViewResult; topic and user header views are built by the
 * screen and placed above the results through addHeadView.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

/**
 * The search screen: input, history, hot keywords, the result list and its header views.
 */
public interface ISearchView extends IloadViewResult {
    Activity getActivity();

    EditText getInputEt();

    View getHistory();

    TextView getHistoryTextView();

    IAdapterHelp getHotKeyAdapter();

    IAdapterHelp getAdapter();

    void clearAdapter();

    View getTopicInfoHeadView();

    View getUserInfoHeadView();

    void addHeadView(View view);

    void clearHeadView();
}
