package ad.splash.listener;

import ad.loader.AdViewHolder2;

/**
 * 开屏广告数据返回回调的基础接口
 */

public interface SplashListener extends AdViewHolder2 {

}
