package com.zalrezo.gundam.wight.base.presenter.inf;

/**
 * A presenter that loads the next page or reloads from the start.
 */
public interface IHttpPresenter {
    void load();

    void refreshLoad();
}
