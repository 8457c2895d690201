package evvitra.cn.oa.inter;

/**
 * Callbacks from EvvitraOaManager.init. onError receives the thrown error's text.
 */
public interface EvvitraOaListener {
        //onSupport isSupport为false  SDK不支持
        void onSupport(boolean isSupport, String oaid);
        //EvvitraOaManager 初始化报错了
        void onError(String message);

}
