package evvitra.cn.game.gdt;

import android.view.MotionEvent;
import android.view.View;

import evvitra.cn.base.utils.EvvitraMultUtils;

/**
 * Records the game banner's touch points for the click macros; the touch goes on to the ad.
 */
class GdtBannerTouchListener implements View.OnTouchListener {
    final GdtGameAdapter adapter;

    GdtBannerTouchListener(GdtGameAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        EvvitraMultUtils.setMulTouch(event, adapter.monitorEvent);
        return false;
    }
}
