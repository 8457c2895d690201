/*
 * Loads content ads for one slot by working through a server-sent list of ad sources, one entry
 * per call. getContentView checks the slot id and requests the list. ContentResponseCallback
 * stores the list in beanList and calls getAdData. getAdData picks the entry at the cursor, hands
 * it to a loader for that source and advances the cursor. A "mammut" entry sends a second list
 * request through loadFromSlot. While fallbackMode is set, entries come from fallbackBeanList and
 * fallbackIndex instead. isLastRequest tells callers whether another getAdData call can still find
 * an entry, and onDestroy releases the loader, both lists and the listener.
 */
package evvitra.cn.manager.content;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.paging.ListEndChecker;

public class ContentOpenManager extends EvvitraMultiManager {

    /**
     * Loader for the entry most recently dispatched. getContentView and every new dispatch destroy
     * it first. Only the ks branch sets it again.
     */
    private EvvitraBaseViewManager viewManager;
    /**
     * Shared manager set by initContent. onDestroy clears it only when it still points at the
     * manager being destroyed.
     */
    private static ContentOpenManager instance;
    static final String LOG_TAG = "ContentOpenManager";
    private Activity activity;
    EvvitraContentViewListener listener;
    String adSlotId;

    /**
     * 待加载的ADBean数据
     */
    List<MulAdData.DataBean> beanList;
    /**
     * 通过mammut广告位加载的ADBean数据列表
     */
    List<MulAdData.DataBean> fallbackBeanList;
    /**
     * Cursor into beanList, pointing at the next entry to dispatch. After a dispatch it sits one
     * past that entry, so the fallback path reads beanList at index - 1 to get the entry just
     * used.
     */
    private int index = 0;
    /**
     * Cursor into fallbackBeanList. It is reset to 0 by getContentView and when isLastRequest
     * leaves fallback mode.
     */
    private int fallbackIndex = 0;
    /**
     * Chooses which list and cursor getAdData uses, and which bean field names the source. In this
     * file it is only ever set back to false.
     */
    boolean fallbackMode = false;


    public ContentOpenManager() {
        super();
    }

    /**
     * Each call makes a new manager and replaces the shared instance. getContentView returns that
     * instance, so the most recent one wins; each loader receives the manager that built it.
     */
    public static ContentOpenManager initContent() {
        synchronized (ContentOpenManager.class) {
            instance = new ContentOpenManager();
            return instance;
        }
    }

    @Override
    public void getAdData() {

        // Both checks report through the listener and return before any cursor moves, so a failed
        // call skips no entry.
        if (activity == null) {
            if (listener != null) {
                listener.onContentRequestFailed(adSlotId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            if (listener != null) {
                listener.onContentRequestFailed(adSlotId, 10, "广告位ID无效");
            }
            return;
        }

        // If the chosen list is null or its cursor is at or past the end, dataBean stays null and
        // the method returns with no dispatch and no callback. For example, a beanList of 3
        // entries with index 3 does nothing.
        List<MulAdData.DataBean> currentList = fallbackMode ? fallbackBeanList : beanList;
        int currentIndex = fallbackMode ? fallbackIndex : index;

        MulAdData.DataBean dataBean = null;
        MulAdData.DataBean fallbackRefDataBean = null;

        if (currentList != null && currentIndex < currentList.size()) {
            dataBean = currentList.get(currentIndex);
            // 对于fallback列表，我们传递主 'beanList' 的前一个ad作为参考。
            if (fallbackMode) {
                fallbackRefDataBean = beanList.get(index - 1);
            }
        }

        if (dataBean != null) {

            // The old loader is destroyed even when the new entry builds no loader, for example a
            // mammut or unknown source.
            if (viewManager != null) {
                viewManager.onDestroy();
                viewManager = null;
            }

            // Primary entries are matched on their sdk name and fallback entries on their sdk id.
            // For example, a primary entry named "ks" and a fallback entry with id "145" both
            // reach the ks loader.
            String sdkid = fallbackMode ? dataBean.getSdkid() : dataBean.getSdkname();
            switch (sdkid) {
                case "mammut":
                    // No loader is built here, so viewManager stays null and loadBaseContent below
                    // is skipped. What happens next depends on the slot request.
                    loadFromSlot(dataBean);
                    break;
                case "ks":
                case "145":
                    // Throwable also covers a missing ks SDK class. viewManager then stays null
                    // and the listener hears code 102, as for an unknown source.
                    try {

                        EvvitraKsViewUtils ksViewUtils = new EvvitraKsViewUtils(activity, fallbackMode, dataBean, fallbackRefDataBean);
                        viewManager = ksViewUtils;
                    } catch (RuntimeException e) {
                        Log.e(LOG_TAG, "EvvitraKsViewUtils not find:" + e.toString());
                        RequestListenerUtil.setRequestListenerError(adSlotId, 102, "暂无广告Sdkid", listener);

                    } catch (Throwable throwable) {
                        Log.e(LOG_TAG, "EvvitraKsViewUtils not find:" + throwable.toString());
                        RequestListenerUtil.setRequestListenerError(adSlotId, 102, "暂无广告Sdkid", listener);
                    }
                    break;
                default:
                    // Any other source reports code 102 and leaves viewManager null.
                    RequestListenerUtil.setRequestListenerError(adSlotId, 102, "暂无广告Sdkid", listener);
                    break;
            }

            // 无论分发结果如何，都将当前列表的索引后移
            if (fallbackMode) {
                fallbackIndex++;
            } else {
                index++;
            }

            // Only a ks loader that was built without error gets here. It receives this manager
            // and the current listener.
            if (viewManager != null) {
                viewManager.loadBaseContent(this, listener);
            }
        }
    }


    /**
     * Resets both cursors and destroys the old loader. The slot id goes through
     * checkRule, then the list is requested. The reply arrives in ContentResponseCallback.
     */
    public ContentOpenManager getContentView(Activity activity, String adSlotId, EvvitraContentViewListener evvitraContentViewListener) {

        // Resetting both cursors makes a repeated call start from the first entry of the new list.
        index = 0;
        fallbackIndex = 0;

        this.activity = activity;
        // checkRule may return an empty id. That case is reported below with code 10, and no
        // request is sent.
        this.adSlotId = EvvitraBaseADManager.getInstance().checkRule(adSlotId,
                EvvitraBaseADManager.HttpMethodType.MA,
                17);
        this.listener = evvitraContentViewListener;

        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }

        if (TextUtils.isEmpty(this.adSlotId)) {
            if (evvitraContentViewListener != null) {
                // The failure reports the adSlotId argument as passed in, not the checked value
                // held in the field.
                evvitraContentViewListener.onContentRequestFailed(adSlotId, 10, "广告位ID无效");
            }
            // Both paths return the shared instance. That is this object only when it was the
            // latest one made by initContent.
            return instance;
        } else {
            // This primary request passes false as its second argument, while loadFromSlot passes
            // true. The reply goes to a callback that holds this manager and the listener.
            EvvitraHttpUtil.loadMulAd(activity,
                    false,
                    this.adSlotId,
                    EvvitraBaseADManager.getInstance().getAppId(),
                    17, MulAdData.class,
                    new ContentResponseCallback(this,evvitraContentViewListener)
            );
        }
        return instance;
    }

    /**
     * 判断当前队列中是否已无下一条
     *
     * @return true 已无下一条 , false 还存在下一条
     */
    @Override
    public boolean isLastRequest() {
        // Each end is computed from its own list and cursor before either one is used.
        final boolean primaryFinished = ListEndChecker.isEnd(beanList, index);
        final boolean fallbackFinished = ListEndChecker.isEnd(fallbackBeanList, fallbackIndex);
        // Take fallback mode with the fallback list finished but beanList not finished. The method
        // switches back to the primary list, resets fallbackIndex and returns false, so the next
        // getAdData reads beanList at index. With both lists finished it returns true.
        if (fallbackMode) {
            if (fallbackFinished) {
                if (primaryFinished) {
                    return true;
                } else {
                    fallbackMode = false;
                    fallbackIndex = 0;
                }
            }
            return false;
        }
        // In primary mode only beanList decides the result, and fallbackBeanList is ignored.
        return primaryFinished;
    }


    public void onDestroy() {
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (listener != null) {
            listener = null;
        }
        // clear empties the list object itself, so any other holder of the same list also sees it
        // empty.
        if (beanList != null) {
            beanList.clear();
            beanList = null;
        }

        if (fallbackBeanList != null) {
            fallbackBeanList.clear();
            fallbackBeanList = null;
        }

        // Destroying an older manager leaves a newer one from initContent in place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 通过mammut广告位的slotid与appid加载广告
     */
    private void loadFromSlot(MulAdData.DataBean dataBean) {
        // Both slotid and appid are required. A null bean, or either value empty, reports code 10
        // with the manager's slot id, and no request is sent.
        if (dataBean == null || TextUtils.isEmpty(dataBean.getSlotid()) || TextUtils.isEmpty(dataBean.getAppid())) {
            if (listener != null) {
                listener.onContentRequestFailed(adSlotId, 10, "广告位ID无效");
            }
            return;
        }
        String slotid = dataBean.getSlotid();
        String appid = dataBean.getAppid();
        // The second list request is keyed by the entry's own slot id and app id. Its reply goes
        // to SlotResponseCallback bound to this manager, not to the listener directly.
        EvvitraHttpUtil.loadMulAd(activity,
                true,
                slotid,
                appid,
                17, MulAdData.class,
          new SlotResponseCallback(this)
        );

    }
}
