/*
 * Handles the reply to the in-progress task request for a TaskUnderwayFragment. On error it stops
 * the pull-to-refresh indicator and shows a failure toast. On success it parses the JSON into a
 * ReturnValue and acts on its code. Results go into the fragment's adapter and the item count into
 * the hosting TaskActivity, so the fragment must be attached to a TaskActivity when a reply
 * arrives.
 */
package com.cynenix.equchong.fragment.task;

import android.app.Activity;
import android.widget.Toast;

import com.cynenix.equchong.activity.task.TaskActivity;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.model.TaskData;
import com.cynenix.equchong.model.TaskKLUnderway;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class TaskUnderwayCallback extends BaseHttpCallback {
    final TaskUnderwayFragment fragment;

    TaskUnderwayCallback(TaskUnderwayFragment fragment, Activity activity, String requestTag) {
        super(activity, requestTag);
        // runtime guard hooks
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        this.fragment = fragment;
    }

    @Override
    public void onError(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Base handling runs first. The refresh indicator is then stopped so the list does not
        // stay in its loading state after a failed request.
        super.onError(response);
        fragment.refreshLayout.finishRefresh();
        Toast.makeText(fragment.context, "数据请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(g_2<String> response) {
        if (this == null) {
            ExecutionGuard.fail();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String json = response.a();
        // Code "1" refreshes the list and the count, and "-1" goes to token expiry. Any other code
        // shows the server message. refreshLayout.finishRefresh() runs for every code.
        ReturnValue retVal = JsonUtil.parseReturnValue(json);
        String code = retVal.getCode();
        // Starts empty, so a successful reply without a data list still refreshes the adapter to
        // zero rows and reports a count of 0.
        List<TaskKLUnderway> taskKLUnderwayList = new ArrayList<>();
        if (code.equals("1")) {
            LogUtil2.e("进行中酷轮信息："+json);
            TaskData taskData = JsonUtil.fromJson2(retVal.getData(), TaskData.class);
            if (taskData.getData() != null) {
                taskKLUnderwayList = taskData.getData();
            }
            fragment.adapter.refresh(taskKLUnderwayList);
            ((TaskActivity) fragment.getActivity()).setUnderwayCount(taskKLUnderwayList.size());
        }
        fragment.refreshLayout.finishRefresh();

        // By this point the refresh has already finished, so the list is not left loading while
        // re-login proceeds.
        if (code.equals("-1")) {
            ((TaskActivity)fragment.getActivity()).reLogin();
        }

        if (!code.equals("-1")&&!code.equals("1")) {
            Toast.makeText(fragment.context, retVal.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
