package com.cynenix.equchong.fragment.task;

import android.widget.Toast;

import com.cynenix.equchong.activity.task.TaskActivity;
import com.cynenix.equchong.http.HttpClient;

/**
 * The reply to an exchange (TaskAllFragment.loadKulun): on success the task list and the underway
 * list load again; a refusal's message is shown by HttpClient, "-1" logs in again.
 */
class TaskAllKuLunCallback extends HttpClient.ResponseListener<String> {
    final TaskAllFragment fragment;

    TaskAllKuLunCallback(TaskAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(), "兑换成功", Toast.LENGTH_SHORT).show();
        fragment.loadKuList();
        ((TaskActivity) fragment.getActivity()).reloadUnderway();
    }

    @Override
    public void onError(int code, String message) {
        if (code == -1 && fragment.getActivity() != null) {
            ((TaskActivity) fragment.getActivity()).reLogin();
        }
    }
}
