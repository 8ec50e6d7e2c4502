package com.zalrezo.gundam.js;

/**
 * Base of the objects a WebView exposes to page JavaScript; each subclass adds its own
 * JavascriptInterface methods.
 */
public class BaseJsCallAndroid {
}
