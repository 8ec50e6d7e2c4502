/* Stand-in for the kaopu base framework's ILoadData: loads one page of data. */
package com.kaopu.core.basecontent.loadstate.inf;

public interface ILoadData {

    void loadData(int pageIndex);
}
