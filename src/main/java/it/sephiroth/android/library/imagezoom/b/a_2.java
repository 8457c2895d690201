/*
 * Declares one no-argument void method for implementers to supply.
 */
package it.sephiroth.android.library.imagezoom.b;

public interface a_2 {
    void c();
}
