/*
 * Submits an idiom answer once a timestamp has been obtained, then asks the server for the next
 * idiom. It is registered as the result listener of the timestamp step: resort receives the
 * timestamp, builds a signed parameter map from the constructor values plus the stored channel and
 * virtual user id, and posts it to getNextIdiomInfo. The response goes to an
 * IdiomNextResponseListener built around this instance. Errors pass straight to the wrapped
 * onHttpDataListener.
 */
package com.yd.task.idiom.helper;

import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.util.HDBase64Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 拿到时间戳后提交答案并请求下一个成语
 */
class IdiomNextListener implements IdiomHttpDataStorage.OnHttpDataListener {
    /**
     * Values captured at construction and sent unchanged in the POST; onHttpDataListener is the
     * caller's listener that errors are forwarded to.
     */
    final IdiomHttpDataStorage storage;
    final String taskId;
    final int position;
    final String id;
    final String key;
    final int totalNumber;
    final IdiomHttpDataStorage.OnHttpDataListener onHttpDataListener;

    /**
     * 提交答案的参数
     *
     * @param storage             存储器
     * @param taskId              任务id
     * @param position            位置
     * @param id                  成语id
     * @param key                 key
     * @param totalNumber         总数目
     * @param onHttpDataListener  成语请求监听
     */
    IdiomNextListener(IdiomHttpDataStorage storage, String taskId, int position, String id, String key, int totalNumber,
                      IdiomHttpDataStorage.OnHttpDataListener onHttpDataListener) {
        this.storage = storage;
        this.taskId = taskId;
        this.position = position;
        this.id = id;
        this.key = key;
        this.totalNumber = totalNumber;
        this.onHttpDataListener = onHttpDataListener;
    }

    @Override
    public void error(Exception e) {
        // No retry here; the caller's listener decides what to do with the failure.
        onHttpDataListener.error(e);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void resort(Object o) {
        // The result must be a Long timestamp; any other type throws ClassCastException here.
        resort((Long) o);
    }

    /**
     * 成功结果
     *
     * @param timeInMillis                     时间戳
     */
    public void resort(Long timeInMillis) {
        String channel = HDBaseDataStorage.getInstance().getChannel();
        String virtualUserId = HDBaseDataStorage.getInstance().getVirtualUserId();
        // Token is the MD5 of channel, virtual user id, timestamp and a fixed salt string
        // concatenated in that order, so the same timestamp must be used for signing and nothing
        // else varies it.
        String token = HDBase64Utils.md5(channel +
                virtualUserId +
                timeInMillis +
                "TOKEN_SALT_PLACEHOLDER", "");

        // Initial capacity 8 matches the eight parameters put below.
        Map<String, Object> params = new HashMap<String, Object>(8);
        params.put("task_id", taskId);
        params.put("position", position);
        params.put("idiom_id", id);
        params.put("key", key);
        params.put("total_num", totalNumber);
        params.put("token", token);
        params.put("channel", HDBaseDataStorage.getInstance().getChannel());
        // The channel and vuid used to build the token are also sent as separate parameters.
        params.put("vuid", HDBaseDataStorage.getInstance().getVirtualUserId());
        // 提交信息，获取新数据
        storage.doPost(HDBaseDataStorage.getInstance().getDomain() + "/single/task/getNextIdiomInfo",
                params,
                new IdiomNextResponseListener(this));
    }
}
