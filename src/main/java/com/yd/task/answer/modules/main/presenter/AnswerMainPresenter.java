package com.yd.task.answer.modules.main.presenter;

import android.content.Intent;
import android.view.View;

import com.yd.base.base.Presenter;
import com.yd.base.interfaces.OnHttpCallBack;
import com.yd.task.answer.helper.AnswerHttpDataStorage;
import com.yd.task.answer.modules.answer.activity.AnswerActivity;
import com.yd.task.answer.modules.history.activity.AnswerHistoryActivity;
import com.yd.task.answer.modules.main.adapter.NoticeFlipperAdapter;
import com.yd.task.answer.modules.main.view.AnswerMainView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The quiz home: the user's right answers and accuracy, the rule, the channel's recent answers;
 * "开始答题" opens the quiz with the home's task id ("M$DU2eJu9[XV"), the clock the history. The
 * totals load again each time the home shows.
 */
public class AnswerMainPresenter extends Presenter<AnswerMainView> implements View.OnClickListener {

    @Override
    public void init() {
        getView().submitButton().setOnClickListener(this);
        getView().historyImageView().setOnClickListener(this);
        AnswerHttpDataStorage.getInstance().requestRecentAnswer(new NoticeCallBack(this));
    }

    @Override
    public void onResume() {
        AnswerHttpDataStorage.getInstance().requestHomePage(new HomeCallBack(this));
    }

    @Override
    public void onClick(View v) {
        if (v == getView().submitButton()) {
            mActivity.startActivity(new Intent(mActivity, AnswerActivity.class)
                    .putExtra("M$DU2eJu9[XV", mActivity.getIntent().getStringExtra("M$DU2eJu9[XV")));
        } else {
            mActivity.startActivity(new Intent(mActivity, AnswerHistoryActivity.class));
        }
    }

    final void showHome(String data) throws Exception {
        JSONObject home = new JSONObject(data);
        getView().titleTextView().setText(home.optString("title"));
        getView().correctNumberTextView().setText(String.valueOf(home.optInt("right_num")));
        getView().accuracyTextView().setText(home.optInt("accuracy") + "%");
        getView().ruleTextView().setText(home.optString("rule"));
    }

    final void showNotices(String data) throws Exception {
        JSONArray rows = new JSONArray(data);
        List<String> notices = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            notices.add(rows.optString(i));
        }
        getView().noticeImageView().setVisibility(notices.isEmpty() ? View.GONE : View.VISIBLE);
        getView().adapterViewFlipper().setAdapter(new NoticeFlipperAdapter(notices));
        if (notices.size() > 1) {
            getView().adapterViewFlipper().startFlipping();
        }
    }

    static final class HomeCallBack implements OnHttpCallBack {
        private final AnswerMainPresenter presenter;

        HomeCallBack(AnswerMainPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(String message) {
            presenter.showShortToast(message);
        }

        @Override
        public void onSuccess(String data) {
            try {
                if (presenter.isViewAttached()) {
                    presenter.showHome(data);
                }
            } catch (Exception e) {
                presenter.showShortToast("数据错误");
            }
        }
    }

    static final class NoticeCallBack implements OnHttpCallBack {
        private final AnswerMainPresenter presenter;

        NoticeCallBack(AnswerMainPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(String message) {
        }

        @Override
        public void onSuccess(String data) {
            try {
                if (presenter.isViewAttached()) {
                    presenter.showNotices(data);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
