package com.yd.activity.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.adapter.AppAdapter;
import com.yd.base.base.BaseTopBarView;
import com.yd.base.base.ShowTabBarListener;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.app.AppPoJo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The task centre's "open the app" tasks: the apps the server lists, each opened by its deep link
 * for a reward (AppAdapter).
 */
public class ApplicationActivity extends BaseCustomActivity {
    private AppAdapter appAdapter;
    private TextView emptyTextView;

    @Override
    protected int getRootLayoutId() {
        return R.layout.hd_activity_application;
    }

    @Override
    protected ShowTabBarListener getShowTabBarListener() {
        return new TopBar(this);
    }

    @Override
    protected void init() {
        RecyclerView recyclerView = findViewById(R.id.hd_app_rv);
        emptyTextView = findViewById(R.id.hd_app_empty_tv);
        appAdapter = new AppAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(appAdapter);
        showProgressBar(true);
        HDHttpDataStorage.getInstance().requestDeepApps(new AppsReply(this));
    }

    /** Fills the list from the server's apps; an app installed here shows its own icon. */
    void showApps(JSONArray apps) {
        hideProgressBar();
        appAdapter.clear();
        for (int i = 0; apps != null && i < apps.length(); i++) {
            JSONObject app = apps.optJSONObject(i);
            if (app == null) continue;
            Drawable icon = null;
            try {
                icon = getPackageManager().getApplicationIcon(app.optString("packageName"));
            } catch (Exception ignored) {
            }
            appAdapter.addItem(new AppPoJo(app.optString("taskId"), app.optString("name"), app.optString("desc"),
                    app.optString("reward"), app.optString("deepLink"), app.optString("mediaId"), icon));
        }
        emptyTextView.setVisibility(appAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        appAdapter.notifyDataSetChanged();
    }

    static final class AppsReply implements HDHttpDataStorage.OnHttpDataListener {
        private final ApplicationActivity activity;

        AppsReply(ApplicationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void resort(Object obj) {
            activity.showApps(obj instanceof JSONArray ? (JSONArray) obj : null);
        }

        @Override
        public void error(Exception e) {
            activity.showApps(null);
        }
    }

    static final class TopBar implements ShowTabBarListener {
        private final ApplicationActivity activity;

        TopBar(ApplicationActivity activity) {
            this.activity = activity;
        }

        @Override
        public void setTopBarViewContent(LinearLayout topBarLeft, LinearLayout topBarCenter, LinearLayout topBarRight) {
            BaseTopBarView.backImageView(activity, topBarLeft);
            TextView title = new TextView(activity);
            title.setText("打开应用");
            topBarCenter.addView(title);
        }
    }
}
