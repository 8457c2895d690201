/*
 * Declares a callback that receives a NativeAdStateData whenever a native ad's state changes.
 */
package evvitra.cn.inter.vlionnative;

import evvitra.cn.inter.javabean.NativeAdStateData;

/**
 * desc   : 监控广告状态变化
 */
public interface NativeAdStatusChangeListener {
    void onAdStatusChange(NativeAdStateData nativeAdStateData);
}
