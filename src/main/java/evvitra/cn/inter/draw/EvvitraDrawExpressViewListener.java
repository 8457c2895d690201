/*
 * Callbacks for a single express draw ad: load success delivers the ad View to attach, then show
 * success or failure and clicks follow, each identified by the ad id.
 */
package evvitra.cn.inter.draw;

import android.view.View;

import evvitra.cn.inter.base.BaseRequestListener;

public interface EvvitraDrawExpressViewListener extends BaseRequestListener {
    /**
     * 广告数据加载,返回View
     */
    public abstract void onDrawRequestSuccess(String adId, View mDrawView);

    /**
     * 广告展示失败，ecode 错误码
     */
    public abstract void onDrawShowFailed(String adId, int ecode, String message);

    /**
     * 广告展示成功
     */
    public abstract void onDrawShowSuccess(String adId);

    /**
     * 广告点击up
     */
    public abstract void onDrawClicked(String adId);
}
