package com.yd.activity.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.DealBaseAdapter;
import com.yd.activity.adapter.DrawMoneyInfoAdapter;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.deal.DealDrawMoneyInfoPoJo;
import com.yd.base.pojo.deal.DealResultPoJo;
import com.yd.base.pojo.other.AliPayPoJo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The withdraw screen (提现): the coins, the withdraw options, the Alipay account, and the
 * withdrawal of the chosen option. The task centre's broadcast "yd.intent.action.task.deal" opens
 * it; its int extra "u3QY$4LLf$qH" (0 or 1, as the SDK's deal sender puts it) picks the withdraw
 * kind.
 */
public class DealActivity extends BaseCustomActivity implements View.OnClickListener {
    final DrawMoneyInfoAdapter adapter = new DrawMoneyInfoAdapter();
    TextView balanceTextView;
    EditText accountEditText;
    EditText nameEditText;
    View submitView;
    int taskType;

    @Override
    protected int getRootLayoutId() {
        return R.layout.hd_activity_deal;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return new TopBar(this);
    }

    @Override
    protected void init() {
        taskType = getIntent().getIntExtra("u3QY$4LLf$qH", 0);
        balanceTextView = findViewById(R.id.hd_deal_balance_tv);
        accountEditText = findViewById(R.id.hd_deal_account_et);
        nameEditText = findViewById(R.id.hd_deal_name_et);
        submitView = findViewById(R.id.hd_deal_submit_btn);
        submitView.setOnClickListener(this);
        RecyclerView recyclerView = findViewById(R.id.hd_deal_money_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setDealResultData(new DealResultPoJo());
        adapter.setOnItemClickListener(new OptionClick(this));
        requestOptions();
    }

    void requestOptions() {
        HDHttpDataStorage.getInstance().requestDrawMoney(taskType, new OptionsReply(this));
    }

    void showOptions(JSONObject data) {
        if (data == null) {
            balanceTextView.setText("加载失败，请稍后再试");
            return;
        }
        int balance = data.optInt("balance");
        HDDataStorage.getInstance().putBalance(balance);
        balanceTextView.setText(balance + HDDataStorage.getInstance().getCurrency());
        JSONArray rows = data.optJSONArray("options");
        List<DealDrawMoneyInfoPoJo> options = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            DealDrawMoneyInfoPoJo poJo = new DealDrawMoneyInfoPoJo();
            poJo.id = row.optString("id");
            poJo.num = row.optString("num");
            poJo.goldNum = row.optInt("goldNum");
            poJo.tag = row.optString("tag");
            poJo.type = row.optInt("type");
            poJo.days = row.optInt("days");
            poJo.checkInDays = row.optInt("checkInDays");
            poJo.rule = row.optString("rule");
            poJo.conditionRule = row.optString("conditionRule");
            poJo.buttonValue = row.optString("buttonValue");
            options.add(poJo);
        }
        adapter.setData(options);
    }

    @Override
    public void onClick(View v) {
        String withdrawId = adapter.getSelectedId();
        if (withdrawId.isEmpty()) {
            Toast.makeText(this, "请选择提现金额", Toast.LENGTH_SHORT).show();
            return;
        }
        AliPayPoJo aliPayPoJo = new AliPayPoJo();
        aliPayPoJo.account = accountEditText.getText().toString().trim();
        aliPayPoJo.name = nameEditText.getText().toString().trim();
        if (aliPayPoJo.account.isEmpty() || aliPayPoJo.name.isEmpty()) {
            Toast.makeText(this, "请填写支付宝账号和姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled until the answer, so a double tap withdraws only once.
        submitView.setEnabled(false);
        HDHttpDataStorage.getInstance().requestSubmitPay(taskType, withdrawId, aliPayPoJo, new SubmitReply(this));
    }

    void showSubmitted(JSONObject reply) {
        submitView.setEnabled(true);
        if (reply != null && "1".equals(reply.optString("code"))) {
            Toast.makeText(this, "提现申请已提交", Toast.LENGTH_SHORT).show();
            requestOptions();
            return;
        }
        String message = reply == null ? "" : reply.optString("message");
        Toast.makeText(this, message.isEmpty() ? "提现失败，请稍后再试" : message, Toast.LENGTH_SHORT).show();
    }

    static final class OptionClick implements DealBaseAdapter.OnItemClickListener {
        private final DealActivity activity;

        OptionClick(DealActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view, DealDrawMoneyInfoPoJo item) {
            activity.adapter.notifyDataSetChanged();
        }

        @Override
        public void onClickSpecial(View view, int type) {
            // A met condition (type 1) unlocks the option; the withdrawal is then asked for.
            activity.adapter.setSelectedAgreement();
            if (!activity.submitView.isEnabled()) {
                return;
            }
            activity.onClick(view);
        }
    }

    static final class OptionsReply implements HDHttpDataStorage.OnHttpDataListener {
        private final DealActivity activity;

        OptionsReply(DealActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(Object obj) {
            activity.showOptions(obj instanceof JSONObject ? (JSONObject) obj : null);
        }

        @Override
        public void error(Exception e) {
            resort(null);
        }
    }

    static final class SubmitReply implements HDHttpDataStorage.OnHttpDataListener {
        private final DealActivity activity;

        SubmitReply(DealActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(Object obj) {
            activity.showSubmitted(obj instanceof JSONObject ? (JSONObject) obj : null);
        }

        @Override
        public void error(Exception e) {
            resort(null);
        }
    }

    static final class TopBar implements ShowTabBarListener {
        private final DealActivity activity;

        TopBar(DealActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight) {
            BaseTopBarView.backImageView(activity, topBarLeft);
            TextView title = new TextView(activity);
            title.setText("提现");
            topBarCenter.addView(title);
        }
    }
}
