/*
 * Callbacks for a batch draw request: success delivers a list of NativeDrawAd items, and failure
 * an error code and message.
 */
package evvitra.cn.inter.draw;

import java.util.List;

import evvitra.cn.inter.base.BaseRequestListener;
import evvitra.cn.inter.javabean.NativeDrawAd;

public interface EvvitraDrawViewListener extends BaseRequestListener {

    /**
     * 广告数据加载,datas View集合
     */
    public abstract void onDrawExpressAdLoad(String adId, List<NativeDrawAd> datas);

    /**
     * 广告数据加载失败，ecode 错误码
     */
    public abstract void onDrawRequestFailed(String adId, int ecode, String message);

}
