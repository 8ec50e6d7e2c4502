/* Stand-in for the kaopu base framework's BaseActionbarActivity: the hooked base activity (see BaseActivity). */
package com.kaopu.core.basecontent.base;

public abstract class BaseActionbarActivity extends BaseActivity {
}
