/* Stand-in for the kaopu base framework's IInitView: the view set-up hooks an activity runs after setContentView. */
package com.kaopu.core.basecontent.loadstate.inf;

public interface IInitView {

    void initDataBeforView();

    void initView();

    void initData();

    void initListener();
}
