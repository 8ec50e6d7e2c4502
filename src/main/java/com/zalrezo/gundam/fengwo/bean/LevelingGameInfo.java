package com.zalrezo.gundam.fengwo.bean;

/**
 * A game with an auto-play (leveling) solution.
 */
public class LevelingGameInfo {
    public String SolutionID;
    public String AutoPlayGameName;
    public String GameLogo;
    public String Titles;
    public String PackageName;
}
