/*
 * Per-place reward callback, stored and looked up through EmConfig's placeId map.
 */
package com.yd.em;

public interface OnEmCustomListener {
    void reward(String placeId);
}
