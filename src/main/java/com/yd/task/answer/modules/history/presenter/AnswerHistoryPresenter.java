package com.yd.task.answer.modules.history.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yd.base.base.Presenter;
import com.yd.base.interfaces.OnHttpCallBack;
import com.yd.task.answer.helper.AnswerHttpDataStorage;
import com.yd.task.answer.modules.history.adapter.AnswerHistoryAdapter;
import com.yd.task.answer.modules.history.view.AnswerHistoryView;

import org.json.JSONArray;

/**
 * The quiz history: the user's answered questions, each with whether it was right.
 */
public class AnswerHistoryPresenter extends Presenter<AnswerHistoryView> implements OnHttpCallBack {
    private final AnswerHistoryAdapter adapter = new AnswerHistoryAdapter();

    @Override
    public void init() {
        getView().recyclerView().setLayoutManager(new LinearLayoutManager(mActivity));
        getView().recyclerView().setAdapter(adapter);
        AnswerHttpDataStorage.getInstance().requestAnswerRecord(1, this);
    }

    @Override
    public void onError(String message) {
        showShortToast(message);
    }

    @Override
    public void onSuccess(String result) {
        try {
            adapter.setData(new JSONArray(result));
        } catch (Exception e) {
            showShortToast("数据错误");
        }
    }
}
