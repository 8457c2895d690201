/*
 * Declares a no-argument callback run when a self-rendered native ad is exposed.
 */
package evvitra.cn.inter.vlionnative;

public interface NativeExposuredCallback {
    void onNativeExposured();
}
