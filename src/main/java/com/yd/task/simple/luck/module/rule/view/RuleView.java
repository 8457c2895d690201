/*
 * Gives callers the one WebView of any class that implements it.
 */
package com.yd.task.simple.luck.module.rule.view;

import android.webkit.WebView;

public interface RuleView {

    WebView webView();
}
