/*
 * Declares one abstract method that returns an Android Bitmap.
 */
package it.sephiroth.android.library.imagezoom.a;

import android.graphics.Bitmap;

public interface b_2 {
    Bitmap a();
}
