/*
 * Callback that receives a DragViewGroup together with a Context, both supplied by the caller.
 */
package evvitra.cn.game.reward.interfaces;

import android.content.Context;

import evvitra.cn.game.ui.DragViewGroup;

public interface EvvitraDownTimeContainerCallBack {
    void evvitraDownTimeContainerCallBack(DragViewGroup dragViewGroup, Context context);
}
