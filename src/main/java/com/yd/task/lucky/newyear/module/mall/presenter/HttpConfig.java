package com.yd.task.lucky.newyear.module.mall.presenter;

/**
 * Paging of the mall's lists.
 */
public final class HttpConfig {
    public static final int PAGE_SIZE = 10;

    private HttpConfig() {
    }
}
