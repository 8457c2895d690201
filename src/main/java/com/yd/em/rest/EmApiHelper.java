/*
 * Singleton client for the feed server under HOST: each public method builds a URL, usually with a
 * device-info map from getADParam as the POST body, sends it through EmHttpUtils, parses the reply
 * with fastjson and reports to a listener's success or failed. Several requests read shared state
 * from EmConfig, such as the user id, newsType, sdkType, taskId and per-place totals, so EmConfig
 * must be filled first. Task completion is two calls in a fixed order: requestTs fetches a token,
 * and only then is a signed completion posted, whose endpoint depends on the method and on
 * EmConfig.sdkType. Statistic and outbound-link reports are fire-and-forget, ignoring both
 * outcomes.
 */
package com.yd.em.rest;

import com.alibaba.fastjson.JSONObject;
import com.yd.em.EmConfig;
import com.yd.em.h5.OnRewardListener;
import com.yd.em.http.EmHttpCallbackStringListener;
import com.yd.config.ConfigLib;
import com.yd.em.http.EmHttpUtils;
import com.yd.em.pojo.CatManagerPojo;
import com.yd.em.pojo.FeedPojo;
import com.yd.em.pojo.ImportFlowVo;
import com.yd.em.pojo.TaskAdPojo;
import com.yd.em.pojo.TaskPojo;
import com.yd.em.pojo.TsPojo;
import com.yd.em.util.EmBase64Utils;
import com.yd.em.util.EmDeviceUtil;
import com.yd.em.util.EmSPUtil;

import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

public class EmApiHelper {

    /**
     * Task kinds matched against EmConfig.sdkType in requestReportTaskComplete to choose the
     * completion endpoint; values not listed there fall back to feedCompleted.
     */
    public static final int SDK_TYPE_TASK = 0;

    public static final int SDK_TYPE_TASK_SIMPLE = 1;
    public static final int SDK_TYPE_TASK_SIGN_IN = 2;
    public static final int SDK_TYPE_TASK_LUCK = 3;
    public static final int SDK_TYPE_TASK_BS = 4;
    public static final int SDK_TYPE_TASK_ZS = 5;
    public static final int SDK_TYPE_TASK_SINGLE = 342789;

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly built
     * instance to another thread.
     */
    private static volatile EmApiHelper sInstance;

    // The feed server: the YD SDK's ad server setting ("yd.server"), under "/em/".
    private static final String HOST = ConfigLib.getServer() + "/em/";

    public EmApiHelper() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
    }

    /**
     * 设备信息参数
     */
    final Map<String, Object> getADParam() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A new map per call, so each request gets its own copy, sent as the body or nested under
        // a key; deviceType and osType are fixed at 1.
        Map<String, Object> map = new HashMap<>();
        map.put("deviceType", 1);
        map.put("osType", 1);
        map.put("osVersion", EmDeviceUtil.getDeviceSystemVersion());
        map.put("vendor", EmDeviceUtil.getDeviceMANUFACTURER());
        map.put("model", EmDeviceUtil.getModel());
        map.put("imei", EmDeviceUtil.getImei());
        map.put("androidId", EmDeviceUtil.getAndroidID());
        int i;
        // Two-step mapping of EmDeviceUtil's network type: "1" becomes index 0 and connectionType
        // 100, "2" to "5" become connectionType 1 to 4 (e.g. "3" gives i = 2 and connectionType
        // 2), and anything else gives i = -1 and connectionType 0.
        switch (EmDeviceUtil.getNetworkType()) {
            case "1":
                i = 0;
                break;
            case "2":
                i = 1;
                break;
            case "3":
                i = 2;
                break;
            case "4":
                i = 3;
                break;
            case "5":
                i = 4;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
            case 0:
                map.put("connectionType", 100);
                break;
            case 1:
                map.put("connectionType", 1);
                break;
            case 2:
                map.put("connectionType", 2);
                break;
            case 3:
                map.put("connectionType", 3);
                break;
            case 4:
                map.put("connectionType", 4);
                break;
            default:
                map.put("connectionType", 0);
                break;
        }
        map.put("ipv4", EmDeviceUtil.getIpAddress());
        map.put("operateType", EmDeviceUtil.getOperators());
        return map;
    }

    public static EmApiHelper getInstance() {
        if (0 != 0) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating one.
        if (sInstance == null) {
            synchronized (EmApiHelper.class) {
                if (sInstance == null) {
                    sInstance = new EmApiHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取分类
     */
    public void getCat(String placeId, OnRequestCatListener onRequestCatListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // vuid comes from EmConfig.getUserId, which may be an empty string.
        String str = HOST + "social/getYdFeedCatIds" + "?mLocationId=" + placeId + "&vuid=" + EmConfig.getUserId();
        EmHttpUtils.getInstance().doGet(str, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
                CatManagerPojo catManagerPojo = null;
                try {
                    // Malformed JSON is swallowed here and then reported as failed below.
                    catManagerPojo = JSONObject.parseObject(string, CatManagerPojo.class);
                } catch (Exception e) {
                }
                // A reply without catList counts as failure, so success always receives a non-null
                // catList.
                if (catManagerPojo == null || catManagerPojo.catList == null) {
                    onRequestCatListener.failed();
                    return;
                }
                onRequestCatListener.success(catManagerPojo);
            }

            @Override
            public void onError(Exception e) {
                onRequestCatListener.failed();
            }
        });
    }

    public void getVideoCat(String placeId, OnRequestCatListener onRequestCatListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Unlike getCat, no vuid is sent with this request.
        String str = HOST + "social/getVideoCat" + "?mLocationId=" + placeId;
        EmHttpUtils.getInstance().doGet(str, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
                CatManagerPojo catManagerPojo = JSONObject.parseObject(string, CatManagerPojo.class);
                if (catManagerPojo == null || catManagerPojo.catList == null) {
                    onRequestCatListener.failed();
                    return;
                }
                onRequestCatListener.success(catManagerPojo);
            }

            @Override
            public void onError(Exception e) {
                onRequestCatListener.failed();
            }
        });
    }


    /**
     * 获取信息流
     */
    public void getADList(String placeId, String catId, int pageNum, String draw, int expoTime, OnRequestNewsListener onRequestNewsListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Defaults to the non-video feed, endpoint getYdFeed4.
        getADList(false, placeId, catId, pageNum, draw, expoTime, onRequestNewsListener);
    }


    public void getADList(boolean isVideo, String placeId, String catId, int pageNum, String draw, int expoTime, OnRequestNewsListener onRequestNewsListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> map = getADParam();
        String url = isVideo ? HOST + "social/getYdVideoFeed"
                : HOST + "social/getYdFeed4";
        // draw is sent as startKey and expoTime as isFirst; the getADParam map is the POST body.
        EmHttpUtils.getInstance().doPost(url + "?catId=" + catId + "&pageIndex=" + pageNum + "&startKey=" + draw + "&isFirst=" + expoTime + "&mLocationId=" + placeId + "&vuid=" + EmConfig.getUserId(), map, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
                FeedPojo feedPojo = null;
                try {
                    feedPojo = JSONObject.parseObject(string, FeedPojo.class);
                } catch (Exception e) {
                }
                // An empty feed list also counts as failure, so success always gets at least one
                // feed.
                if (feedPojo == null || feedPojo.feeds == null || feedPojo.feeds.size() == 0) {
                    onRequestNewsListener.failed();
                    return;
                }
                onRequestNewsListener.success(feedPojo);
            }

            @Override
            public void onError(Exception e) {
                onRequestNewsListener.failed();
            }
        });
    }

    /**
     * 事件统计
     */
    public void reportStatistic(String placeId, String catId, int eventType) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Chains down with feedId "" and then stayTime 0.
        reportStatistic(placeId, catId, eventType, "");
    }


    public void reportStatistic(String placeId, String catId, int eventType, String feedId) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        reportStatistic(placeId, catId, eventType, feedId, 0);
    }

    /**
     * 事件统计
     */
    public void reportStatistic(String placeId, String catId, int eventType, String feedId, int stayTime) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> map = getADParam();
        // Both callbacks are empty, so a failed report is dropped without retry or notice.
        EmHttpUtils.getInstance().doPost(HOST + "social/eventStatistic" + "?catId=" + catId + "&mLocationId=" + placeId + "&eventType=" + eventType + "&newsId=" + feedId + "&stayTime=" + stayTime, map, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    /**
     * 获取任务
     */
    public void getTask(String vuId, String channelId, String placeId, String feedId, OnRequestTaskListener onRequestTaskListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> map = getADParam();
        String str;
        // newsType 0 uses task/getFeedTask; any other value uses single/task/getFeedTask.
        if (EmConfig.newsType != 0) {
            str = HOST + "single/task/getFeedTask";
        } else {
            str = HOST + "task/getFeedTask";
        }
        str = str + "?channel=" + channelId + "&vuid=" + vuId + "&feed_id=" + feedId + "&place_id=" + placeId;
        // Only newsType 1 adds viewing data: with costTime 30 and a stored total of 5 for the
        // place, the URL gains &cost_time=30&total_num=5; newsType 2 uses the single endpoint
        // without these.
        if (EmConfig.newsType == 1) {
            str += "&cost_time=" + EmConfig.costTime + "&total_num=" + EmConfig.getTotalNumber(placeId);
        }
        EmHttpUtils.getInstance().doPost(str, map, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
                TaskPojo taskPojo = null;
                try {
                    taskPojo = JSONObject.parseObject(string, TaskPojo.class);
                } catch (Exception e) {
                }
                // Any parsed object counts as success; no field is checked, unlike getCat or
                // getADList.
                if (taskPojo == null) {
                    onRequestTaskListener.failed();
                    return;
                }
                onRequestTaskListener.success(taskPojo);
            }

            @Override
            public void onError(Exception e) {
                onRequestTaskListener.failed();
            }
        });
    }

    /**
     * 上报浏览完成
     */
    public void reportReward(String channelId, String vuId, TaskPojo taskPojo, OnRewardListener rewardListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        // The completion needs a fresh token first, so nothing is posted when requestTs fails.
        requestTs(channelId, vuId, new OnRewardListener() {
            @Override
            public void success(String ts) {
                if (this == null) {
                    Guard.access$0();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                // position is an int read through EmSPUtil, 0 if none has been stored.
                int position = EmSPUtil.getInstance().getInt("U2,UWexpoh#DN7", 0);
                // The token binds this report to the ts just fetched: md5 over channelId, vuId, ts
                // and SLOT concatenated in that order.
                String signature = EmBase64Utils.md5(channelId + vuId + ts + SLOT, "");
                Map<String, Object> map = new HashMap<>();
                map.put("position", position);
                map.put("info", getADParam());
                // The task id comes from EmConfig, not from a parameter.
                map.put("task_id", EmConfig.taskId);
                map.put("channel", channelId);
                map.put("vuid", vuId);
                map.put("token", signature);
                // Always feedCompleted here, whatever EmConfig.sdkType holds;
                // requestReportTaskComplete chooses by type.
                EmHttpUtils.getInstance().doPost(HOST + "single/task/feedCompleted", map, new EmHttpCallbackStringListener() {
                    @Override
                    public void onSuccess(String string) {
                        // The listener gets the raw response body, unparsed, so success means only
                        // that EmHttpUtils reported onSuccess.
                        if (rewardListener != null) rewardListener.success(string);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (rewardListener != null) rewardListener.failed();
                    }
                });
            }

            @Override
            public void failed() {
                if (this == null) {
                    Guard.access$0();
                }
                Exist.started();
                // A token failure is passed on as a reward failure.
                if (rewardListener != null) rewardListener.failed();
            }
        });

    }

    /**
     * 上报浏览完成
     */
    public void requestReportTaskComplete(String taskId, OnRewardListener rewardListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Channel and user are read once here and captured, so the later callback uses these
        // values even if EmConfig changes in between.
        String channelId = EmConfig.channelId;
        String vuId = EmConfig.getUserId();
        final String finalTaskId = taskId;
        requestTs(channelId, vuId, new OnRewardListener() {
            @Override
            public void success(String ts) {
                if (this == null) {
                    Guard.access$0();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                int position = EmSPUtil.getInstance().getInt("U2,UWexpoh#DN7", 0);
                String signature = EmBase64Utils.md5(channelId + vuId + ts + SLOT, "");
                Map<String, Object> map = new HashMap<>();
                map.put("position", position);
                map.put("info", getADParam());
                map.put("task_id", finalTaskId);
                map.put("channel", channelId);
                map.put("vuid", vuId);
                map.put("token", signature);
                String url;
                // Example: sdkType 4 posts to checkin/task/completed and 2 to
                // prize/task/completed; unknown types post to feedCompleted like type 0.
                switch (EmConfig.sdkType) {
                    case SDK_TYPE_TASK:
                        url = HOST + "single/task/feedCompleted";
                        break;
                    case SDK_TYPE_TASK_SIMPLE:
                    case SDK_TYPE_TASK_BS:
                    case SDK_TYPE_TASK_ZS:
                        url = HOST + "checkin/task/completed";
                        break;
                    case SDK_TYPE_TASK_SIGN_IN://签到任务
                        url = HOST + "prize/task/completed";
                        break;
                    case SDK_TYPE_TASK_LUCK://抽奖
                        url = HOST + "smokeprize/task/completed";
                        break;
                    case SDK_TYPE_TASK_SINGLE:
                        url = HOST + "single/task/completed";
                        break;
                    default:
                        url = HOST + "single/task/feedCompleted";
                        break;
                }
                EmHttpUtils.getInstance().doPost(url, map, new EmHttpCallbackStringListener() {
                    @Override
                    public void onSuccess(String string) {
                        if (rewardListener != null) rewardListener.success(string);
                    }

                    @Override
                    public void onError(Exception e) {
                        if (rewardListener != null) rewardListener.failed();
                    }
                });
            }

            @Override
            public void failed() {
                if (this == null) {
                    Guard.access$0();
                }
                Exist.started();
                if (rewardListener != null) rewardListener.failed();
            }
        });

    }

    /**
     * 获取默认广告
     */
    public void getConfig(String vuId, String channelId, String placeId, OnRequestAdListener onRequestAdListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Device info is nested under device_info here, unlike the feed calls that post it as the
        // whole body.
        Map<String, Object> map = new HashMap<>();
        map.put("channel", channelId);
        map.put("vuid", vuId);
        map.put("place_id", placeId);
        map.put("device_info", getADParam());
        EmHttpUtils.getInstance().doPost(HOST + "single/task/getFeedAd", map, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
                TaskAdPojo taskAdPojo = JSONObject.parseObject(string, TaskAdPojo.class);
                // Success requires adInfo, so success listeners can read getAdInfo without a null
                // check.
                if (taskAdPojo == null || taskAdPojo.getAdInfo() == null) {
                    onRequestAdListener.failed();
                    return;
                }
                onRequestAdListener.success(taskAdPojo);
            }

            @Override
            public void onError(Exception e) {
                onRequestAdListener.failed();
            }
        });
    }

    /**
     * 获取外链状态
     */
    public void getImportFlow(String vuId, String placeId, OnRequestImportFlowListener onRequestImportFlowListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        EmHttpUtils.getInstance().doGet(HOST + "task/importTraffics" + "?vuid=" + vuId + "&place_id=" + placeId, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
                // Any parsed ImportFlowVo is success; only a null parse result fails.
                ImportFlowVo flowVo = JSONObject.parseObject(string, ImportFlowVo.class);
                if (flowVo == null) {
                    onRequestImportFlowListener.failed();
                    return;
                }
                onRequestImportFlowListener.success(flowVo);
            }

            @Override
            public void onError(Exception e) {
                onRequestImportFlowListener.failed();

            }
        });
    }

    /**
     * 外链点击上报
     */
    public void reportImportFlow(String channelId, String vuId, String placeId) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        Map<String, Object> map = new HashMap<>();
        map.put("channel", channelId);
        map.put("vuid", vuId);
        map.put("place_id", placeId);
        // place_type is always 0, and device info goes under deviceInfo rather than device_info.
        map.put("place_type", 0);
        map.put("deviceInfo", getADParam());
        // Fire-and-forget: neither outcome is reported to the caller.
        EmHttpUtils.getInstance().doPost(HOST + "flow/click", map, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Salt appended last in both completion signatures.
     */
    private static final String SLOT = "YOUR_TOKEN_SALT";

    /**
     * 获取ts
     */
    private void requestTs(String channelId, String vuId, OnRewardListener onTsListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> map = new HashMap<>();
        map.put("channel", channelId);
        map.put("vuid", vuId);
        // Posts only channel and vuid; the returned token field becomes the ts handed to success.
        EmHttpUtils.getInstance().doPost(HOST + "task/getTs", map, new EmHttpCallbackStringListener() {
            @Override
            public void onSuccess(String string) {
                TsPojo ts = JSONObject.parseObject(string, TsPojo.class);
                // A missing token fails, so success always receives a non-null ts.
                if (ts == null || ts.token == null) {
                    onTsListener.failed();
                    return;
                }
                onTsListener.success(ts.token);
            }

            @Override
            public void onError(Exception e) {
                onTsListener.failed();
            }
        });
    }

}
