/*
 * Starts a StringBuilder that already holds the given text.
 */
package com.alibaba.security.biometrics.service.build;

public class TextBuilder {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }
}
