/*
 * Lists the commodity categories of the stored shop and returns the chosen one to the launching
 * screen as a result. Categories are requested with the token and the stored shop id, and
 * ShopClassTypesCallback handles the response. The incoming "arg3" extra is stored for callbacks
 * in the same package, and the "type" extra is kept in typeExtra. Confirming sets RESULT_OK with
 * the chosen category's "id" and "desc" and closes the screen, while back just closes it.
 */
package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.mine.ShopClassAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ShopClassBean;
import com.cynenix.equchong.util.ActivityUtil;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShopClassActivity extends BaseActivity{
    private static final String ENCODED_STRINGS = "~YXJnMw==~YXJnM25hbWU=~6K+36YCJ5oup5YiG57G7~";

    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the loaded categories and the selected position that onRightClick reads.
     */
    ShopClassAdapter adapter;
    /**
     * Stays null unless the launching Intent carries a "type" extra.
     */
    String typeExtra;
    /**
     * Read from the launching Intent in initView and may be null; same-package callbacks read it
     * through accessArg3Value.
     */
    private String arg3Value;
    ShopClassBean shopClassBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopclass);
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        // initView runs first so the adapter and arg3Value exist before the request and listeners
        // use them.
        initView();
        initData();
        initListener();
    }

    // 供同包的回调类访问私有成员
    static String accessArg3Value(ShopClassActivity activity) {
        return activity.arg3Value;
    }

    private void initData() {
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The shop id comes from shared preferences and is sent as "" when none was saved.
        params.put("arg1", SharedPrefsUtil.getString(MyApp.getContext(),
                "shopid",""));
        f.f.a.j.d_2 paramsNet = AppUtils.buildSignedParams(params, "/api/commodity/manager/types");
        f.f.a.c_2.f(Check.URL +"/api/commodity/manager/types")
                .a((Object) "ConvertCode")
                .a(paramsNet)
                .a(new ShopClassTypesCallback(this,ShopClassActivity.this, ""));
    }

    private void initView() {
        initTitleLayout(tTitleLayout);
        baseTitle.setText("商品分类");
        baseRightTv.setText("确定");
        // Must be read before initData starts the request, since the callback may read it through
        // accessArg3Value.
        arg3Value = getIntent().getStringExtra("arg3");
        adapter = new ShopClassAdapter(this, new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerview.setAdapter(adapter);
        if (getIntent().getStringExtra("type") != null) {
            typeExtra = getIntent().getStringExtra("type");
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new ShopClassBackListener(this));

        baseRightTv.setOnClickListener(new ShopClassConfirmListener(this));
    }

    public void onBackClick(View view) {
        // Closing without setResult leaves the caller's result as canceled.
        finish();

    }

    public void onRightClick(View view) {

        // The result reuses the launching Intent, so its extras such as "arg3" and "type" go back
        // along with "id" and "desc": those of the chosen entry (the first commit returned entry 0
        // whatever was chosen); with none chosen, entry 0, and "" for both on an empty list.
        int chosen = adapter.getSelectedPosition() < 0 ? 0 : adapter.getSelectedPosition();
        setResult(RESULT_OK, getIntent().putExtra("id", adapter.getList().size() == 0 ? "": adapter.getList().get(chosen).getId())
                .putExtra("desc", adapter.getList().size() == 0 ? "": adapter.getList().get(chosen).getDesc()));
        // finish returns the result to the launching screen.
        finish();

    }
}
