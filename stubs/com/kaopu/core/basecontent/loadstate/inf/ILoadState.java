/* Stand-in for the kaopu base framework's ILoadState: a screen told when a load starts, succeeds or fails. */
package com.kaopu.core.basecontent.loadstate.inf;

public interface ILoadState {

    void onLoadStart();

    void onLoadSuccess();

    void onLoadFailed();
}
