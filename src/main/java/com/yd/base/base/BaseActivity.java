/*
 * Base activity that builds every screen inside a shared root container and then hands control to
 * the subclass. The final onCreate sets up the window and context fields, then getRootView
 * inflates the container. If the subclass returns a ShowTabBarListener, a top bar is inflated,
 * coloured and handed to that listener, and the content is padded below it; the subclass layout
 * then goes into fl_root. init runs last. The same top bar view is what initHeadBar fades as the
 * page scrolls. One LoadDialogFragment, created lazily, backs the progress dialog methods.
 */
package com.yd.base.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.yd.activity.R;
import com.yd.base.dialog.LoadDialogFragment;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.util.log.LogUtil;
import com.yd.base.widget.slide.YdSlideRecyclerView;
import com.yd.base.widget.slide.YdSlideScrollView;

public abstract class BaseActivity extends CustomActivity {

    /**
     * Assigned only in initTopBar, so it stays null when getShowTabBarListener returns null;
     * initHeadBar and onScrollView use it without a null check.
     */
    private LinearLayout topicRootLinearLayout;
    protected Context mContext;
    protected Activity mActivity;
    protected Context mApplication;

    private LoadDialogFragment hdLoadDialog;

    /**
     * 获取布局id
     */
    @LayoutRes
    protected abstract int getRootLayoutId();

    protected abstract void init();

    /**
     * Builds the root view; the top bar steps run only when a ShowTabBarListener is supplied.
     */
    private View getRootView() {
        View view = View.inflate(mContext, R.layout.yd_base_root_container, null);
        FrameLayout coordinatorLayout = view.findViewById(R.id.coordinatorLayout);
        ShowTabBarListener showTabBarListener = getShowTabBarListener();
        if (showTabBarListener != null) {

            inflateTopBar(view);
            initTopBar(showTabBarListener, view);

            int topBarHeight = (int) getResources().getDimension(R.dimen.hd_base_topic_content_height);
            if (!isOverlapTopic()) {
                // Pushes the content below the status bar and the top bar, e.g. a 24px status bar
                // plus a 48px bar gives 72px of top padding; overlapping screens skip this so
                // content draws under the bar.
                coordinatorLayout.setPadding(0, getStatusBarHeight() + topBarHeight, 0, 0);
            }
        }
        setContentViewToRootView(view);
        return view;
    }

    private void initTopBar(ShowTabBarListener showTabBarListener, View view) {

        LinearLayout left_linearlayout = view.findViewById(R.id.ll_left);
        LinearLayout center_linearlayout = view.findViewById(R.id.ll_center);
        LinearLayout right_linearlayout = view.findViewById(R.id.ll_right);

        topicRootLinearLayout = view.findViewById(R.id.ll_root);
        try {
            topicRootLinearLayout.setPadding(0, getStatusBarHeight(), 0, 0);
            // The master color is the default, parsed only when no override is set. parseColor
            // throws on a malformed string; the outer catch only logs it, and the background stays unset.
            int resId = getTopBarColor() != -404 ? 0 : Color.parseColor(HDBaseDataStorage.getInstance().getMasterColor());

            // An override is first treated as a colour resource id; if the lookup throws, the
            // value is used directly as an ARGB colour int.
            if (getTopBarColor() != -404) {
                try {
                    resId = getResources().getColor(getTopBarColor());
                } catch (Exception e) {
                    resId = getTopBarColor();
                }
            }

            topicRootLinearLayout.setBackgroundColor(resId);
        } catch (Exception e) {
            LogUtil.e(getClass().getName() + ": " + e.getMessage());
        }

        showTabBarListener.setTopBarViewContent(left_linearlayout, center_linearlayout, right_linearlayout);
    }

    @Override
    public boolean isTopBarTranslucent() {
        return true;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isOverlapTopic() {
        return false;
    }

    /**
     * Returning -404 means no override, so initTopBar falls back to the stored master colour.
     */
    public int getTopBarColor() {
        return -404;
    }

    public int getStatusBarHeight() {
        // Reads the platform's own status_bar_height dimension by name.
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 预先加载顶部栏
     *
     * @param viewStub 根布局，包含顶部栏的 ViewStub
     */
    protected void inflateTopBar(View viewStub) {
        // The stub's params are cast to RelativeLayout.LayoutParams, so its parent in the
        // container layout must be a RelativeLayout. The height is set before inflate() so that
        // the inflated bar takes it over; translucent mode gives, for example, 48 + 24 = 72px.
        ViewStub vs_base_topic_bar = viewStub.findViewById(R.id.vs_base_topic_bar);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vs_base_topic_bar.getLayoutParams();
        params.height = (int) getResources().getDimension(R.dimen.hd_base_topic_content_height);

        if (isTopBarTranslucent()) {
            vs_base_topic_bar.setPadding(0, getStatusBarHeight(), 0, 0);
            params.height += getStatusBarHeight();
        }
        vs_base_topic_bar.inflate();
    }


    /**
     * 顶部栏的根布局
     *
     * @return 顶部栏根布局，未加载顶部栏时为 null
     */
    public LinearLayout getTopicRootLinearLayout() {
        return topicRootLinearLayout;
    }

    /**
     * 将子类布局加入根布局
     *
     * @param view mRoot
     */
    private void setContentViewToRootView(View view) {
        @SuppressLint("CutPasteId")
        FrameLayout fl_root = view.findViewById(R.id.fl_root);
        int layoutId = getRootLayoutId();
        // A layout id of 0 falls back to the shared error layout.
        if (getRootLayoutId() == 0) {
            layoutId = R.layout.yd_base_error;
        }
        fl_root.addView(View.inflate(mContext, layoutId, null));
    }

    /**
     * Resets the configuration to defaults on every call, so the user's font scale does not change
     * the sizes this activity reads.
     */
    @Override
    public Resources getResources() {

        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    protected ShowTabBarListener getShowTabBarListener() {
        return null;
    }

    /**
     * Order matters: the fullscreen flag is set before content is attached, mContext is assigned
     * before getRootView inflates with it, and init runs after setContentView so subclasses can
     * find their views.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        this.mContext = this;
        this.mActivity = this;
        this.mApplication = this.getApplicationContext();
        View mRoot = getRootView();
        setContentView(mRoot);

        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgressBar();
        this.mContext = null;
        this.mActivity = null;
        this.mApplication = null;

        // 加载 Glide 的内部类，类不存在时忽略
        try {
            Class.forName("com.bumptech.glide.Glide");
        } catch (Exception ignored) {
        }
    }

    /**
     * 初始化顶部栏渐变View
     *
     * @param scrollView     滚动的 View
     * @param mTitleTextView 随滚动渐变的标题
     */
    public void initHeadBar(View scrollView, final TextView mTitleTextView) {

        if (scrollView == null || mTitleTextView == null) {
            return;
        }


        getTopicRootLinearLayout().setBackgroundColor(Color.parseColor("#00000000"));
        final int colorValues = Color.parseColor(HDBaseDataStorage.getInstance().getMasterColor());
        if (scrollView instanceof YdSlideScrollView) {
            ((YdSlideScrollView) scrollView).setOnScrollListener(new YdSlideScrollView.OnScrollListener() {
                @Override
                public void onScroll(int maxScroll, int scrollY) {
                    onScrollView(scrollY, colorValues, maxScroll, mTitleTextView);
                }
            });
        } else if (scrollView instanceof YdSlideRecyclerView) {
            ((YdSlideRecyclerView) scrollView).setOnScrollListener(new YdSlideRecyclerView.OnScrollListener() {
                @Override
                public void onScroll(int maxScroll, int scrollY) {
                    onScrollView(scrollY, colorValues, maxScroll, mTitleTextView);
                }
            });
        }

    }

    /**
     * Keeps the master RGB and ramps only alpha. For maxScroll 200 and scrollY 50, scale is 0.25
     * and alpha is 63. Text is black on a light bar colour and white otherwise. If maxScroll is 0,
     * any positive scroll takes the last branch, so no division occurs.
     */
    private void onScrollView(int scrollY, int colorValues, int maxScroll, TextView mTitleTextView) {
        int red = (colorValues & 0x00FF0000) >> 16;
        int green = (colorValues & 0x0000FF00) >> 8;
        int blue = colorValues & 0x000000FF;

        int textColorValues = 0;
        if (BaseTopBarView.isLightColor()) {
            textColorValues = 0;
        } else {
            textColorValues = 255;
        }

        if (scrollY <= 0) {
            getTopicRootLinearLayout().setBackgroundColor(Color.argb(0, red, green, blue));
            mTitleTextView.setTextColor(Color.argb(0, textColorValues, textColorValues, textColorValues));
        } else if (scrollY <= maxScroll) {
            float scale = (float) scrollY / maxScroll;
            int alpha = (int) (255 * scale);
            mTitleTextView.setTextColor(Color.argb(alpha, textColorValues, textColorValues, textColorValues));
            getTopicRootLinearLayout().setBackgroundColor(Color.argb(alpha, red, green, blue));
        } else {
            int alpha = 255;
            mTitleTextView.setTextColor(Color.argb(alpha, textColorValues, textColorValues, textColorValues));
            getTopicRootLinearLayout().setBackgroundColor(Color.argb(alpha, red, green, blue));
        }
    }

    /**
     * Called with no argument, or with false, the dialog is not cancelable. It is shown only when
     * it is not already visible and the activity is not finishing, so repeated calls do not stack
     * dialogs.
     */
    public void showProgressBar(boolean... isCancel) {
        if (hdLoadDialog == null) {
            hdLoadDialog = new LoadDialogFragment(mContext);
        }

        hdLoadDialog.setCancelable(isCancel.length != 0 && isCancel[0]);

        if (hdLoadDialog != null && !isProgressBarShowing() && !isFinishing()) {
            hdLoadDialog.show();
        }


    }

    /**
     * When nothing is showing, this only logs.
     */
    public void hideProgressBar() {
        if (isProgressBarShowing()) {
            hdLoadDialog.dismiss();
        } else {
            LogUtil.printE("loading dialog close failed");
        }
    }

    public boolean isProgressBarShowing() {
        return hdLoadDialog != null && hdLoadDialog.isShowing();
    }

}
