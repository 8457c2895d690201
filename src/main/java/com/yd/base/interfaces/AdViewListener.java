/*
 * Base ad callback; each listener interface in this package extends it.
 */
package com.yd.base.interfaces;

import com.yd.config.exception.YdError;

public interface AdViewListener {


    void onAdFailed(YdError ydError);

}
