package com.zalrezo.gundam.model;

import java.io.Serializable;

/**
 * A downloaded game package: the folder and file it was saved to and the game's name.
 */
public class DownloadApkInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String GameName;
    private String SaveDir;
    private String SaveName;

    public String getGameName() {
        return GameName;
    }

    public String getSaveDir() {
        return SaveDir;
    }

    public String getSaveName() {
        return SaveName;
    }
}
