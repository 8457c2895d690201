package com.yd.base.manager;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.yd.common.rest.AdHttpUtils;

/**
 * Puts the downloaded "AD" label picture on the own ad's layout; without it the label stays empty.
 */
class AdViewScreenManager$4 implements AdHttpUtils.HttpListener {
    final AdViewScreenManager manager;
    final ImageView adLabel;

    AdViewScreenManager$4(AdViewScreenManager manager, ImageView adLabel) {
        this.manager = manager;
        this.adLabel = adLabel;
    }

    @Override
    public void onSuccess(byte[] body) {
        adLabel.setImageBitmap(BitmapFactory.decodeByteArray(body, 0, body.length));
    }

    @Override
    public void onFailed(String error) {
    }
}
