// Stand-in for Pangle's (CSJ) dislike reason, com.bytedance.sdk.openadsdk.FilterWord.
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
