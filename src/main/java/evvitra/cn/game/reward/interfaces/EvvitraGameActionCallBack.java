/*
 * Each call pairs the MotionEvent with a boolean visibility flag supplied by the caller.
 */
package evvitra.cn.game.reward.interfaces;

import android.view.MotionEvent;

/**
 * 游戏处理touch事件回调
 */
public interface EvvitraGameActionCallBack {

    void evvitraTouchEvent(MotionEvent motionEvent, boolean visibility);
}
