/*
 * Declares a paired addFloat and removeFloat operation, each with no parameters or result.
 */
package com.zalrezo.gundam.wight.base.ui.inf;

public interface IFloat {
    void addFloat();
    void removeFloat();
}
