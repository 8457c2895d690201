/*
 * Declares a single no-argument callback, render(), for implementers.
 */
package com.yd.base.widget;

public interface RenderListener {

    void render();
}
