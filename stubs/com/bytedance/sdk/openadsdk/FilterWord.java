// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: a dislike reason.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    public FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
