package com.zalrezo.gundam.fengwo.model.inf;

/**
 * Reads the games installed on the device.
 */
public interface IChooseLocalGamesModel {
    void getLocalPackageInfo();
}
