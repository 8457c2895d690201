/*
 * Package-private listener that receives a loaded Fragment, plus the inherited failure callback.
 */
package com.yd.base.interfaces;

import androidx.fragment.app.Fragment;

interface VideoContentFragmentListener extends AdViewListener {
    void onFragmentLoad(Fragment fragment);
}
