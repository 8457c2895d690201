/*
 * Single boolean callback reporting whether an event passed or not.
 */
package com.yd.em.rest;

public interface EmEventPassListener {
    void eventPass(boolean isPass);
}
