/* Stand-in for the Umeng share SDK's Config: the two UI switches the app turns off. */
package com.umeng.socialize;

public class Config {
    public static boolean IsToastTip = true;
    public static boolean dialogSwitch = true;
}
