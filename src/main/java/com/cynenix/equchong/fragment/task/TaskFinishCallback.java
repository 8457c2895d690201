package com.cynenix.equchong.fragment.task;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.activity.task.TaskActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.TaskFinish;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

import f.f.a.j.g_2;

/**
 * Handles the reply of TaskFinishFragment's task list: code "1" shows the tasks, "-1" logs in again,
 * any other code shows the server's message. The refresh ends for every reply.
 */
class TaskFinishCallback extends BaseHttpCallback {
    final TaskFinishFragment fragment;

    TaskFinishCallback(TaskFinishFragment fragment, Activity activity, String requestTag) {
        super(activity, requestTag);
        this.fragment = fragment;
    }

    @Override
    public void onError(g_2<String> response) {
        super.onError(response);
        fragment.refreshLayout.finishRefresh();
        Toast.makeText(fragment.context, "数据请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(g_2<String> response) {
        String json = response.a();
        ReturnValue retVal = JsonUtil.parseReturnValue(json);
        String code = retVal.getCode();
        if (code.equals("1")) {
            LogUtil2.e("已完成酷轮：" + json);
            List<TaskFinish> list = JsonUtil.fromJsonArray(retVal.getData(), TaskFinish.class);
            fragment.adapter.refresh(list == null ? new ArrayList<TaskFinish>() : list);
        }
        fragment.refreshLayout.finishRefresh();
        if (code.equals("-1")) {
            ((TaskActivity) fragment.getActivity()).reLogin();
        }
        if (!code.equals("-1") && !code.equals("1")) {
            Toast.makeText(fragment.context, retVal.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
