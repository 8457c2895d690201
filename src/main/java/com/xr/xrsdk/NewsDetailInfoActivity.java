package com.xr.xrsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j_2;
import com.scwang.smartrefresh.layout.c.b_2;
import com.security.inner.enhance.CallDispatcher;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xr.xrsdk.adview.ExpressView;
import com.xr.xrsdk.adview.InteractionView;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.common.TogetherAdAlias;
import com.xr.xrsdk.entity.DetailNewsBean;
import com.xr.xrsdk.entity.NewsBean;
import com.xr.xrsdk.entity.SdkNewsOperateParam;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.util.BaseActivity;
import com.xr.xrsdk.util.DateTimeUtil;
import com.xr.xrsdk.util.XRDigestUtils;
import com.xr.xrsdk.view.ReturnTitleBar;
import com.xr.xrsdk.view.SaleProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class NewsDetailInfoActivity extends BaseActivity implements View.OnTouchListener, IWXAPIEventHandler {

    private static String ShareURL = "";
    private static final String TAG = "NewsDetailInfoActivity";
    private static final String stringTable = "~Cg==~IOadpea6kO+8mg==~Ij4=~IzNGNDE0Ng==~JnBhZ2VJbmRleD0=~JnBhZ2VTaXplPQ==~LA==~Li4u~L25ld3MvbGlzdGluZ1BhZ2luZz91cmxLZXk9S0VZMSZjYXQ9~NDA0~PC9h~PC9ibG9ja3F1b3RlPg==~PC9kaXY+~PC9oMT4=~PC9saT4=~PC9vbD4=~PC9wPg==~PC9zdHJvbmc+~PGE=~PGJsb2NrcXVvdGU+~PGRpdg==~PGRpdiBkYXRhLXBhZ2U9InR1cm5pbmciPg==~PGRpdj4=~PGgxPg==~PGltZ1xzKihbXj5dKilccyooZGF0YS11cmw9fHNyYz0pXCIoaHR0cHxodHRwczovLy4qPy8pKC4qPylcIlxzKihbXj5dKik+~PGxpPg==~PG9sPg==~PHA+~PHA+PC9wPg==~PHN0cm9uZz4=~Q09NTUFORF9HRVRNRVNTQUdFX0ZST01fV1ggPSA=~Q09NTU9OX1RJVExF~Q09NTU9OX1VSTA==~Q29udGVudC1UeXBl~RVhQUkVTU19MSVNUMQ==~RVhQUkVTU19MSVNUMg==~TmV3c0RldGFpbEluZm9BY3Rpdml0eQ==~Ww==~XQ==~YXBwbGljYXRpb24vanNvbg==~YmFzZXJlc3AuZ2V0VHlwZSA9IA==~Ym9va3NkazIwMjA=~Y2F0ZWdvcnk=~ZGF0YS11cmw9~ZGVzY3JpcHRpb246IA==~ZXh0SW5mbzog~ZmlsZVBhdGg6IA==~aHR0cA==~aHR0cDovL2Jvb2suc2pnZ2suY24vYm9va2FwaS9zaW1wbGVuZXdzL2NvbXBsZXRlZA==~aHR0cHM6aHR0cA==~aW1hZ2VlZWVlZWU=~bXNnLnRvU3RyaW5nKCkgPSA=~c3JjPQ==~dW5pcXVla2V5~d3hNc2cudGh1bWJEYXRhID0g~d3hNc2cudGl0bGUgPSA=~eXl5eS1NTS1kZCBISDptbQ==~44CA~5Yqg6L295Ye66ZSZ77yM6K+356iN5ZCO6YeN6K+V~5Yqg6L295YiX6KGo5pWw5o2u5Ye66ZSZ~5Yqg6L2954Ot54K55pWw5o2u5aSx6LSlOg==~5Yqg6L295o6o6I2Q5pWw5o2u5aSx6LSlOg==~5Y+R6YCB5LiN5pSv5oyB6ZSZ6K+v~5Y+R6YCB5Y+W5raI~5Y+R6YCB5aWW5Yqx5pWw5o2u5aSx6LSl~5Y+R6YCB5oiQ5Yqf~5Y+R6YCB6KKr5ouS57ud~5Y+R6YCB6L+U5Zue~5bey5Li65oKo5pu05pawMTDmnaHng63ngrnmlrDpl7s=~";
    private ReturnTitleBar titleBar;

    private Context mContext;
    private TextView tj_title;
    private TextView hot_title;
    private LinearLayout content_hot_ll,content_tj_ll,content_ll;
    private FrameLayout contentContainer3,titleContainer3;
    private ExpressView expressView;
    private SmartRefreshLayout smartRefreshLayout;
    private int pageSize = 10;
    private int pageIndex = 1;
    private String uniquekey;
    private String category;
    private String COMMON_TITLE;
    private String COMMON_URL;
    private TextView news_title, news_title_source, tv_goon;
    private String newsTitle,newsImage, appId, cuid;
    private InteractionView interactionView;
    private List<View> views = new ArrayList<>();
    private List<TTNativeExpressAd> listAds = new ArrayList<>();
    private SaleProgressView saleProgressView;
    private Timer timer;
    private int midTime = AdInfo.REWARD_TIME;
    private boolean isPause = true;
    private Handler handler = new Handler();
    private long time = 3000L;
    private int simpleNumber;
    private long mOldTime;

    static {
        Exist.started();
    }

    public NewsDetailInfoActivity() {
        super();
        // integrity hooks of the protection runtime
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xr_news_detail_info_activity);
        mContext = NewsDetailInfoActivity.this;
        appId = XRNewsManager.appId;
        cuid = XRNewsManager.cuid;
        titleBar = (ReturnTitleBar) findViewById(R.id.returnTitlebar);
        content_hot_ll = findViewById(R.id.content_hot_ll);
        content_tj_ll = findViewById(R.id.content_tj_ll);
        tj_title = (TextView) findViewById(R.id.tj_title);
        hot_title = findViewById(R.id.hot_title);
        tv_goon = findViewById(R.id.tv_goon);
        tv_goon.setOnClickListener(new NewsDetailInfoActivity$1(this));
        news_title_source = (TextView) findViewById(R.id.news_title_source);

        //标题和文本
        content_ll = findViewById(R.id.content_ll);
        news_title = findViewById(R.id.news_title);

        contentContainer3 = findViewById(R.id.content_container3);
        titleContainer3 = findViewById(R.id.title_container3);
        smartRefreshLayout = findViewById(R.id.refreshLayout);
        smartRefreshLayout.t(false);
        smartRefreshLayout.o(true);
        smartRefreshLayout.b(50.0F);
        smartRefreshLayout.a(1f);
        smartRefreshLayout.i(false);
        smartRefreshLayout.c(true);
        smartRefreshLayout.u(true);
        smartRefreshLayout.a(new b_2() {
            {
                if (this == null) {
                    ExecutionGuard.access$0();
                }
                Exist.started();
            }

            @Override
            public void onLoadMore(@NonNull j_2 refreshLayout) {
                if (this == null) {
                    ExecutionGuard.access$0();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                NewsDetailInfoActivity.access$308(NewsDetailInfoActivity.this);
                try {
                    NewsDetailInfoActivity.access$400(NewsDetailInfoActivity.this);
                }catch (Exception e){
                    Log.e(TAG,"加载更多数据出错"+e.getMessage());
                }
            }
        });
        Intent intent = getIntent();
        uniquekey = intent.getStringExtra("uniquekey");
        category = intent.getStringExtra("category");
        COMMON_TITLE = intent.getStringExtra("COMMON_TITLE");
        COMMON_URL = intent.getStringExtra("COMMON_URL");
        ShareURL = COMMON_URL + uniquekey;
        titleBar.setTitleText(COMMON_TITLE);
        titleBar.getIv_back().setOnClickListener(new NewsDetailInfoActivity$3(this));
        try {
            initSimpleNumber();
            expressView = new ExpressView(mContext);
            initInteractionAD();
            initContentAD();
        }catch (Exception e){
            Log.e(TAG,"广告初始化异常"+e.getMessage());
        }
        try {
            initDetailInfo();
            saleProgressView = (SaleProgressView) findViewById(R.id.spv);
            if(AdInfo.IS_REWARD){
                saleProgressView.setVisibility(View.VISIBLE);
            }else {
                saleProgressView.setVisibility(View.GONE);
            }
            startTime();
        }catch (Exception e){
            Log.e(TAG,"加载详情数据出错"+e.getMessage());
        }


    }

    private void initSimpleNumber() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            Map<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            Gson gson = new Gson();
            long timestamp = DateTimeUtil.getCurrentDate();
            String md5 = appId + timestamp + "YOUR_SIGN_SALT";
            String sign = XRDigestUtils.md5DigestAsHex(md5.getBytes());
            sign = sign.substring(0, 18);
            SdkNewsOperateParam param = new SdkNewsOperateParam();
            param.setAppId(appId);
            param.setSign(sign);
            param.setType("1");
            param.setUserId(cuid);
            UrlHttpUtil.postJson("http://news-sdk.example/bookapi/simplenews/querySimpleCount",gson.toJson(param),headers,new NewsDetailInfoActivity$4(this));
        }catch (Exception e){
            Log.e(TAG,"获取普通奖励失败"+e.getMessage());
        }
    }

    //初始化详情信息
    private void initDetailInfo() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        UrlHttpUtil.post(AdInfo.SDK_NEWS_DETAIL_API_URL + "/news/detail?urlKey=" + AdInfo.SDK_NEWS_DETAIL_URLKEY + "&nId=" + uniquekey + "&cat=" + category,
                new NewsDetailInfoActivity$13(this));
    }

    private void initInteractionAD() {//初始化插屏广告
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.d(TAG,"加载插屏："+TogetherAdAlias.idMapCsj.get("INTER"));
        interactionView = new InteractionView(NewsDetailInfoActivity.this, TogetherAdAlias.idMapGdt.get("INTER"),
                TogetherAdAlias.idMapCsj.get("INTER"));
        interactionView.setCount(1);
        interactionView.setExpressViewWidth(300.0F, 300.0F).buildView();
        interactionView.loadExpressView(NewsDetailInfoActivity.this, new NewsDetailInfoActivity$12(this));
    }


    private void initContentAD() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        loadExpressAd(titleContainer3, TogetherAdAlias.idMapCsj.get("EXPRESS_CUP"), TogetherAdAlias.idMapGdt.get("EXPRESS_CUP"));
        loadExpressAd(contentContainer3, TogetherAdAlias.idMapCsj.get("EXPRESS_CMID"), TogetherAdAlias.idMapGdt.get("EXPRESS_CMID"));
    }

    // The bodies below are run by the protection runtime, looked up by numeric id.

    //初始化详情内容
    private void initNewsContent(DetailNewsBean.ResultBean.NewsDetail newsDetail) {
        CallDispatcher.callVoid(50332934, this, newsDetail);
    }

    // 生成文本
    private void generText(String s, int clickIndex) {
        CallDispatcher.callVoid(50332928, this, s, clickIndex);
    }

    //生成图片
    private void generImage(String url, int clickIndex) {
        CallDispatcher.callVoid(50332927, this, url, clickIndex);
    }

    private void generContent(String content) {
        CallDispatcher.callVoid(50332926, this, content);
    }

    private void initMoreHostList(List<NewsBean.ResultBean.DataBean> data) {
        CallDispatcher.callVoid(50332933, this, data);
    }

    private void initHostList(List<DetailNewsBean.ResultBean.HotDataBean> data) {
        CallDispatcher.callVoid(50332931, this, data);
    }

    private void initLoveList(List<DetailNewsBean.ResultBean.LoveDataBean> data) {
        CallDispatcher.callVoid(50332932, this, data);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        CallDispatcher.callVoid(50332947, this, baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        CallDispatcher.callVoid(50332948, this, baseResp);
    }

    private void goToShowMsg(ShowMessageFromWX.Req req) {
        CallDispatcher.callVoid(50332930, this, req);
    }

    private void openDetail(String key) {
        CallDispatcher.callVoid(50332939, this, key);
    }

    private void loadListData(String url) {
        CallDispatcher.callVoid(50332936, this, url);
    }

    private void getMore() {
        CallDispatcher.callVoid(50332929, this);
    }

    private void loadMore(String url) {
        CallDispatcher.callVoid(50332937, this, url);
    }

    private void loadExpressThreeAd(int type, List<DetailNewsBean.ResultBean.HotDataBean> hotBeans, List<NewsBean.ResultBean.DataBean> beans) {
        CallDispatcher.callVoid(50332935, this, type, hotBeans, beans);
    }


    private void loadVideoAd(int type, List<DetailNewsBean.ResultBean.HotDataBean> hotBeans, List<NewsBean.ResultBean.DataBean> beans) {
        CallDispatcher.callVoid(50332938, this, type, hotBeans, beans);
    }

    public void startCpd() {
        CallDispatcher.callVoid(50332951, this);
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return CallDispatcher.callBoolean(50332950, this, view, motionEvent);
    }

    private void loadExpressAd(FrameLayout container,String csjAdId, String gdtAdId) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.d(TAG, csjAdId);
        expressView.buildBanner(csjAdId, gdtAdId, 1, 10);
        expressView.loadExpressViewListener(new NewsDetailInfoActivity$23(this, container));
    }

    private void startTime() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
            saleProgressView.setTotalAndCurrentCount(AdInfo.REWARD_TIME, 0);
        }
        midTime = AdInfo.REWARD_TIME;
        timer = new Timer();
        timer.schedule(new NewsDetailInfoActivity$5(this), 0, 1000L);
    }

    private void sendReward() {
        CallDispatcher.callVoid(50332940, this);
    }

    private Runnable runnable = new NewsDetailInfoActivity$26(this);

    private void sendRewardData(String data) {//发送奖励信息
        CallDispatcher.callVoid(50332941, this, data);
    }


    @Override
    public void onPause() {
        CallDispatcher.callVoid(50332945, this);
    }

    @Override
    public void onRestart() {
        CallDispatcher.callVoid(50332949, this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        CallDispatcher.callVoid(50332946, this, hasCapture);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return CallDispatcher.callBoolean(50332942, this, ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        CallDispatcher.callVoid(50332943, this, requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        CallDispatcher.callVoid(50332944, this);
    }

    static List access$000(NewsDetailInfoActivity activity) {
        return (List) CallDispatcher.callObject(50332900, activity);
    }

    static LinearLayout access$100(NewsDetailInfoActivity activity) {
        return (LinearLayout) CallDispatcher.callObject(50332901, activity);
    }

    static SaleProgressView access$1000(NewsDetailInfoActivity activity) {
        return (SaleProgressView) CallDispatcher.callObject(50332902, activity);
    }

    static void access$1100(NewsDetailInfoActivity activity, String value) {
        CallDispatcher.callVoid(50332903, activity, value);
    }

    static void access$1200(NewsDetailInfoActivity activity) {
        CallDispatcher.callVoid(50332904, activity);
    }

    static SmartRefreshLayout access$1300(NewsDetailInfoActivity activity) {
        return (SmartRefreshLayout) CallDispatcher.callObject(50332905, activity);
    }

    static void access$1400(NewsDetailInfoActivity activity, String value) {
        CallDispatcher.callVoid(50332906, activity, value);
    }

    static void access$1500(NewsDetailInfoActivity activity, String value) {
        CallDispatcher.callVoid(50332907, activity, value);
    }

    static void access$1600(NewsDetailInfoActivity activity, String value) {
        CallDispatcher.callVoid(50332908, activity, value);
    }

    static void access$1700(NewsDetailInfoActivity activity, int type, List hotBeans, List beans) {
        CallDispatcher.callVoid(50332909, activity, type, hotBeans, beans);
    }

    static List access$1800(NewsDetailInfoActivity activity) {
        return (List) CallDispatcher.callObject(50332910, activity);
    }

    static List access$1802(NewsDetailInfoActivity activity, List list) {
        return (List) CallDispatcher.callObject(50332911, activity, list);
    }

    static void access$1900(NewsDetailInfoActivity activity, List list) {
        CallDispatcher.callVoid(50332912, activity, list);
    }

    static TextView access$200(NewsDetailInfoActivity activity) {
        return (TextView) CallDispatcher.callObject(50332913, activity);
    }

    static void access$2000(NewsDetailInfoActivity activity, List list) {
        CallDispatcher.callVoid(50332914, activity, list);
    }

    static int access$308(NewsDetailInfoActivity activity) {
        return CallDispatcher.callInt(50332915, activity);
    }

    static void access$400(NewsDetailInfoActivity activity) {
        CallDispatcher.callVoid(50332916, activity);
    }

    static int access$500(NewsDetailInfoActivity activity) {
        return CallDispatcher.callInt(50332917, activity);
    }

    static int access$502(NewsDetailInfoActivity activity, int value) {
        return CallDispatcher.callInt(50332918, activity, value);
    }

    static boolean access$600(NewsDetailInfoActivity activity) {
        return CallDispatcher.callBoolean(50332919, activity);
    }

    static boolean access$602(NewsDetailInfoActivity activity, boolean value) {
        return CallDispatcher.callBoolean(50332920, activity, value);
    }

    static int access$700(NewsDetailInfoActivity activity) {
        return CallDispatcher.callInt(50332921, activity);
    }

    static int access$710(NewsDetailInfoActivity activity) {
        return CallDispatcher.callInt(50332922, activity);
    }

    static Timer access$800(NewsDetailInfoActivity activity) {
        return (Timer) CallDispatcher.callObject(50332923, activity);
    }

    static Timer access$802(NewsDetailInfoActivity activity, Timer timer) {
        return (Timer) CallDispatcher.callObject(50332924, activity, timer);
    }

    static void access$900(NewsDetailInfoActivity activity) {
        CallDispatcher.callVoid(50332925, activity);
    }


}
