/* Stand-in for the maker's widget library ILoadViewState: load-state callbacks of a loading view. */
package com.zalrezo.core.widget.load.inf;

public interface ILoadViewState {

    void onLoadStart();

    void onLoadSuccess();

    void onLoadEmpty();

    void onLoadFailed();

    void onLoadComplete();
}
