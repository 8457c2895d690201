package evvitra.cn.inmobi;

import android.os.Message;

/**
 * Polls the splash: once its native ad is on screen the countdown starts; until then it looks
 * again every half second.
 */
class BannerHandlerCallback implements android.os.Handler.Callback {
    final EvvitraIMBViewUtils utils;

    BannerHandlerCallback(EvvitraIMBViewUtils utils) {
        this.utils = utils;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (utils.splashDisplayed) {
            if (utils.countDownView != null) {
                utils.countDownView.start();
            }
        } else {
            utils.handler.sendEmptyMessageDelayed(0, 500);
        }
        return true;
    }
}
