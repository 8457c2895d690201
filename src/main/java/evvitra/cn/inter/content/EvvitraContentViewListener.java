/*
 * Callbacks for a content ad request: success hands back a ready Fragment to place, and failure
 * reports the ad id, an error code and a message.
 */
package evvitra.cn.inter.content;

import androidx.fragment.app.Fragment;

import evvitra.cn.inter.base.BaseRequestListener;

public interface EvvitraContentViewListener extends BaseRequestListener {

    /**
     * 广告数据加载成功  返回 Fragment
     */
    public abstract void onContentViewLoad(Fragment mFragment);

    /**
     * 广告数据加载失败，ecode 错误码
     */
    public abstract void onContentRequestFailed(String adId,int ecode, String message);

}
