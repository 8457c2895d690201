package com.yd.base.helper;

import android.util.Base64;

import com.yd.base.pojo.other.AliPayPoJo;
import com.yd.base.pojo.other.TaskPoJo;
import com.yd.base.util.HDSPUtil;

import org.json.JSONObject;

/**
 * The task centre's stored data (HDBaseDataStorage) plus what its withdraw and video reports send.
 */
public class HDDataStorage extends HDBaseDataStorage {
    private static volatile HDDataStorage instance;

    public static HDDataStorage getInstance() {
        if (instance == null) {
            synchronized (HDDataStorage.class) {
                if (instance == null) {
                    instance = new HDDataStorage();
                }
            }
        }
        return instance;
    }

    /** The task list position the user opened (reports and rewards name it). */
    public int getTaskPosition() {
        return HDSPUtil.getInstance().getInt("hd_task_position", 0);
    }

    public void setTaskPosition(int position) {
        HDSPUtil.getInstance().putInt("hd_task_position", position);
    }

    /** The task a click on list position 1 or 2 opened (in memory; refreshed after its video). */
    private TaskPoJo taskPoJo;

    public TaskPoJo getTaskPoJo() {
        return taskPoJo;
    }

    public void setTaskPoJo(TaskPoJo taskPoJo) {
        this.taskPoJo = taskPoJo;
    }

    /** The task centre's coin name, as its configuration gives it. */
    public String getCurrency() {
        return HDSPUtil.getInstance().getString("hd_currency", "金币");
    }

    /** Coins to one yuan, as the task centre's configuration gives it. */
    public int getRate() {
        return HDSPUtil.getInstance().getInt("hd_rate", 100);
    }

    /** The user's coin balance as the task centre last showed it. */
    public int getBalance() {
        return HDSPUtil.getInstance().getInt("hd_balance", 0);
    }

    public void putBalance(int balance) {
        HDSPUtil.getInstance().putInt("hd_balance", balance);
    }

    /** Days left in the sign-in cycle (the sign-in reminder reads them). */
    public void putCheckInRemainCount(int count) {
        HDSPUtil.getInstance().putInt("hd_check_in_remain", count);
    }

    /** The user's id at the download-to-earn store: the task centre's virtual user id. */
    public String getTzVirtualUserId() {
        return getVirtualUserId();
    }

    /** The Alipay profile as JSON: account and name. */
    public JSONObject getAliPayProfileByAliPayPoJo(AliPayPoJo bean) {
        JSONObject o = new JSONObject();
        try {
            o.put("account", bean.account);
            o.put("name", bean.name);
        } catch (Exception ignored) {
        }
        return o;
    }

    /** A watched video's report: video, task, channel and user as Base64 JSON. */
    public String getBase64Info(String videoInfo, String taskId, String channel, String vuid) {
        JSONObject o = new JSONObject();
        try {
            o.put("video", videoInfo);
            o.put("task_id", taskId);
            o.put("channel", channel);
            o.put("vuid", vuid);
        } catch (Exception ignored) {
        }
        return Base64.encodeToString(o.toString().getBytes(), Base64.NO_WRAP);
    }
}
