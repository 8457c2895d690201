package evvitra.cn.baidu;

import android.view.MotionEvent;
import android.view.View;

import evvitra.cn.base.utils.EvvitraMultUtils;

/**
 * Records the splash's touch points for the click tracking macros; the touch goes on to the ad.
 */
class SplashTouchListener implements View.OnTouchListener {
    final EvvitraBDViewUtils utils;

    SplashTouchListener(EvvitraBDViewUtils utils) {
        this.utils = utils;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EvvitraMultUtils.setMulTouch(event, utils.monitorEvent);
        return false;
    }
}
