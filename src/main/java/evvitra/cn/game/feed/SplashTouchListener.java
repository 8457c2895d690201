package evvitra.cn.game.feed;

import android.view.MotionEvent;
import android.view.View;

import evvitra.cn.base.utils.EvvitraMultUtils;

/**
 * Records the game splash's touch points for the click macros; the touch goes on to the ad.
 */
class SplashTouchListener implements View.OnTouchListener {
    final ExpressAdProvider provider;

    SplashTouchListener(ExpressAdProvider provider) {
        this.provider = provider;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EvvitraMultUtils.setMulTouch(event, provider.monitorEvent);
        return false;
    }
}
