package com.yd.base.manager;

/**
 * A template (express) request: the size and layout type the adapters render with.
 */
public class AdViewTemplateManager extends AdViewManager {
    public int layoutType;
}
