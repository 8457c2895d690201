/*
 * Reports whether a Fragment was obtained: success passes the androidx Fragment, and failure
 * passes a message.
 */
package evvitra.cn.game.reward.interfaces;

import androidx.fragment.app.Fragment;

public interface EvvitraMediaIdCallBack {
    void evvitraGetFragmentSuccess(Fragment fragment);

    void evvitraGetFragmentFail(String msg);
}
