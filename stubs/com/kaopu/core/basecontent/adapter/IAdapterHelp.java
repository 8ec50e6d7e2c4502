/* Stand-in for the kaopu base framework's IAdapterHelp: a list adapter that takes a new data list and hands back its data. */
package com.kaopu.core.basecontent.adapter;

import java.util.List;

public interface IAdapterHelp {

    void notifyDataSetChanged(List data);

    List getData();
}
