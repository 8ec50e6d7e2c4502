/* Stand-in for the kaopu base framework's BaseAppCompatActivity: a plain Activity (no AppCompat here); its subclass runs the hooks itself. */
package com.kaopu.core.basecontent.base;

import android.app.Activity;

public abstract class BaseAppCompatActivity extends Activity {
}
