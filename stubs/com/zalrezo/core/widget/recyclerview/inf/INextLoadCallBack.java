/* Stand-in for the maker's widget library INextLoadCallBack: asks for the next page of a list. */
package com.zalrezo.core.widget.recyclerview.inf;

public interface INextLoadCallBack {

    void loadNextPage();
}
