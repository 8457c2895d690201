package ad.loader;

import android.app.Activity;
import android.view.View;

import ad.request.AdRequest;
import ad.request.data.AdEventData;

/**
 * Holds one ad's view and data. getData and getView may return nothing until an ad has been bound.
 */
public interface AdViewHolder2 {

    /**
     * 通过参数设置获取到广告View
     */
    View createView(Activity context, int layoutId);

    /**
     * 绑定广告
     */
    void bind(Activity activity, AdRequest request);

    /**
     * 设置View
     */
    void setView(View view);

    /**
     * 设置广告事件监听
     */
    void setListener(AdActionListener listener);

    /**
     * 创建广告View
     */
    View createSecondaryView(Activity activity, int layoutId);

    /**
     * 销毁
     */
    void destroy();

    /**
     * 获取广告, 如果有的话
     */
    AdEventData getData();

    /**
     * 获取广告View, 如果有的话
     */
    View getView();

    /**
     * 广告事件监听
     */
    interface AdActionListener {

        /**
         * Every event receives the ad's view and its event data. onAdRenderFail also carries an
         * error code and a message.
         */
        void onAdExposure(View view, AdEventData data);
        void onAdRenderFail(View view, AdEventData data, int errorCode, String message);
        void onAdClick(View view, AdEventData data);
        void onAdClose(View view, AdEventData data);
        void onAdRenderSuccess(View view, AdEventData data);

    }
}
