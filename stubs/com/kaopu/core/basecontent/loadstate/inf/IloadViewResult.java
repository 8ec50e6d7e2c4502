/* Stand-in for the kaopu base framework's IloadViewResult: a screen told the outcome of a load, empty included. */
package com.kaopu.core.basecontent.loadstate.inf;

public interface IloadViewResult extends ILoadState {

    void onLoadEmpty();
}
