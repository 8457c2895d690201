/*
 * Relays HyAdX reward-video events to an EvvitraRewardViewListener, reporting response, impression
 * and click tracking from the shared EvvitraHyVideoViewUtils's beans. It sets isReady on fill and
 * uses isStart and isVerify on that object as once-only guards. Play-start tracking and the
 * finish/verify pair fire at most once while those flags stay set, however often the SDK repeats
 * the callbacks. Request failures and video download failures go to viewUtils's
 * getRequestFailedToNextAD and getPlayFailedToNextAD.
 */
package evvitra.cn.hytt;

import android.view.View;

import com.hytt.hyadxopensdk.interfoot.HyAdXOpenListener;

import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.EvvitraMultUtils;
import evvitra.cn.inter.video.EvvitraRewardViewListener;

/**
 * Forwards HyAdX reward-video callbacks to a EvvitraRewardViewListener. It reads and writes state
 * flags on the shared EvvitraHyVideoViewUtils.
 */
class RewardVideoAdListener2 implements HyAdXOpenListener {

    final EvvitraHyVideoViewUtils viewUtils;
    final EvvitraRewardViewListener listener;

    RewardVideoAdListener2(EvvitraHyVideoViewUtils viewUtils, EvvitraRewardViewListener listener) {
        this.viewUtils = viewUtils;
        this.listener = listener;
    }

    //广告填充回调
    @Override
    public void a(int code, String message, View view) {
        AppUtil.log(viewUtils.TAG, "onAdFill: ");
        // Set before tracking and the cached callback, so a listener reacting to
        // onRewardVideoCached already sees isReady true.
        viewUtils.isReady = true;
        //上报返回追踪
        if (viewUtils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, viewUtils.dataBean.getResp_tracking(), viewUtils.dataBeanMobi == null ? null : viewUtils.dataBeanMobi.getResp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoCached(viewUtils.FLAG_AD);
        }
    }

    //广告关闭回调
    @Override
    public void b(int code, String message) {
        AppUtil.log(viewUtils.TAG, "onAdClose: ");
        if (listener != null) {
            listener.onRewardVideoClosed(viewUtils.FLAG_AD);
        }

    }


    //广告请求失败回调
    @Override
    public void c(int code, String message) {
        AppUtil.log(viewUtils.TAG, "onAdFailed: " + code + " " + message);
        // Unlike the download-failure path, the request failure passes code and message along.
        viewUtils.getRequestFailedToNextAD(viewUtils.FLAG_AD, code, message);
    }

    //广告展示回调
    @Override
    public void d(int i, String s) {
        // No impression tracking here; it is sent from the first play-start callback instead.
        AppUtil.log(viewUtils.TAG, "onAdShow: ");
    }


    //视频下载失败回调
    @Override
    public void e(int i, String s) {
        AppUtil.log(viewUtils.TAG, "onVideoDownloadFailed: ");
        // A download failure takes the play-failure path with only FLAG_AD.
        viewUtils.getPlayFailedToNextAD(viewUtils.FLAG_AD);
    }

    //视频下载成功回调
    @Override
    public void f(int i, String s) {
        AppUtil.log(viewUtils.TAG, "onVideoDownloadSuccess: ");

    }

    //视频播放结束回调
    @Override
    public void g(int i, String s) {
        // Once play end has been handled, later calls return at once.
        if (viewUtils.isVerify) {
            return;
        }
        AppUtil.log(viewUtils.TAG, "onVideoPlayEnd: ");
        if (listener != null) {

            // Finish and verify are always sent together on play end, with no separate reward
            // check.
            listener.onRewardVideoFinish(viewUtils.FLAG_AD);

        }
        if (listener != null) {
            listener.onRewardVideoVerify(viewUtils.FLAG_AD);
        }
        viewUtils.isVerify = true;
    }

    //视频开始播放回调
    @Override
    public void h(int i, String s) {
        // Once playback start has been handled, later calls return at once.
        if (viewUtils.isStart) {
            return;
        }
        AppUtil.log(viewUtils.TAG, "onVideoPlayStart: ");

        //上报展示追踪
        if (viewUtils.dataBean != null) {
            EvvitraMultUtils.submitMulADBehavior(null, viewUtils.dataBean.getImp_tracking(), viewUtils.dataBeanMobi == null ? null : viewUtils.dataBeanMobi.getImp_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoPlayStart(viewUtils.FLAG_AD);
        }
        viewUtils.isStart = true;
    }

    //广告点击回调
    @Override
    public void a(int i, String s) {
        AppUtil.log(viewUtils.TAG, "onAdClick: ");
        //上报点击追踪
        if (viewUtils.dataBean != null) {
            // Unlike the banner click report, no monitorEvent is passed here.
            EvvitraMultUtils.submitMulADBehavior(null, viewUtils.dataBean.getClk_tracking(), viewUtils.dataBeanMobi == null ? null : viewUtils.dataBeanMobi.getClk_tracking());
        }
        if (listener != null) {
            listener.onRewardVideoClicked(viewUtils.FLAG_AD);
        }
    }
}
