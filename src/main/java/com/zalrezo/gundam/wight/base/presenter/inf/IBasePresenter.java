package com.zalrezo.gundam.wight.base.presenter.inf;

/***
 * 基础的Presenter
 */
public interface IBasePresenter {

    /***
     * 注册服务
     */
    void register();

    /***
     * 取消注册服务
     */
    void unregister();
}
