/*
 * Shows one news article and the lists under it, with ads and a timed reading reward. onCreate
 * reads the article key, category, title and URL base from the Intent and sets up the views. It
 * then fetches the reward count, starts an interstitial ad and two fixed express ads, posts for
 * the article and starts the reward timer. The reply reaches showArticle through $13. showArticle
 * renders the HTML and the recommended list and, after a two-step list-ad load ($24, then $25),
 * the hot list with an ad after every third news row. Scrolling to the end fetches further listing
 * pages the same way, and touches keep the reading count running. The static methods at the end
 * give the numbered callback classes access to private state.
 */
package com.xr.xrsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class NewsDetailInfoActivity extends BaseActivity implements View.OnTouchListener, IWXAPIEventHandler {

    /**
     * Static, so it holds the URL of the most recently created detail screen, shared by all
     * instances; onCreate sets it to COMMON_URL + uniquekey.
     */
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
    /**
     * Page size sent with every listing request.
     */
    private int pageSize = 10;
    /**
     * Starts at 1 for the article itself. The load-more listener increments it before each
     * request, so the first extra page asks for pageIndex=2 with pageSize=10.
     */
    private int pageIndex = 1;
    private String uniquekey;
    private String category;
    private String COMMON_TITLE;
    private String COMMON_URL;
    private TextView news_title, news_title_source, tv_goon;
    private String newsTitle,newsImage, appId, cuid;
    private InteractionView interactionView;
    private List<View> views = new ArrayList<>();
    /**
     * Queue of list ads waiting for a row. addAdRow takes ads from the front, $24 replaces the
     * whole list and $25 appends to it.
     */
    private List<TTNativeExpressAd> listAds = new ArrayList<>();
    private SaleProgressView saleProgressView;
    private Timer timer;
    /**
     * Seconds left in the reading count. startTime resets it to AdInfo.REWARD_TIME, and
     * getAndDecrementMidTime counts it down.
     */
    private int midTime = AdInfo.REWARD_TIME;
    /**
     * True until the first touch; dispatchTouchEvent clears it and onPause sets it again.
     */
    private boolean isPause = true;
    private Handler handler = new Handler();
    /**
     * Delay in milliseconds between the last touch and the run of runnable.
     */
    private long time = 3000L;
    /**
     * Rewards still open for this user, as last reported by querySimpleCount. It is 0 until that
     * reply arrives, so sendReward posts nothing before then.
     */
    private int simpleNumber;
    /**
     * Time of the last touch or restart, taken from DateTimeUtil.getCurrentDate().
     */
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
        // Pull-to-refresh is off and only load-more is on. Auto load-more requests the next page
        // when the content is scrolled to its end.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setHeaderHeight(50.0F);
        smartRefreshLayout.setDragRate(1f);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            {
                if (this == null) {
                    ExecutionGuard.access$0();
                }
                Exist.started();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (this == null) {
                    ExecutionGuard.access$0();
                }
                Exist.started();
                Exist.started = Exist.enabled ? 1 : 0;
                // The index is increased before the request, so getMore asks for the page after
                // the last one shown. A failed request leaves the index increased.
                NewsDetailInfoActivity.getAndIncrementPageIndex(NewsDetailInfoActivity.this);
                try {
                    NewsDetailInfoActivity.getMore(NewsDetailInfoActivity.this);
                }catch (Exception e){
                    Log.e(TAG,"加载更多数据出错"+e.getMessage());
                }
            }
        });
        // Extras missing from the Intent come back as null and are concatenated as the text "null"
        // into ShareURL and the request URLs.
        Intent intent = getIntent();
        uniquekey = intent.getStringExtra("uniquekey");
        category = intent.getStringExtra("category");
        COMMON_TITLE = intent.getStringExtra("COMMON_TITLE");
        COMMON_URL = intent.getStringExtra("COMMON_URL");
        ShareURL = COMMON_URL + uniquekey;
        titleBar.setTitleText(COMMON_TITLE);
        titleBar.getIv_back().setOnClickListener(new NewsDetailInfoActivity$3(this));
        // Ad setup and the article load sit in separate try blocks, so an exception from the ad
        // setup does not stop the article from loading.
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
            // The progress bar shows only when rewards are enabled, but startTime below runs in
            // both cases.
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

    /**
     * Asks the server how many rewards this user can still get. The reply goes to $4, which sets
     * simpleNumber, and $7 calls this again after each reward post.
     */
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
            // The sign is the MD5 hex digest of appId, the timestamp and a fixed suffix joined as
            // text, cut to its first 18 of 32 characters; sendReward builds it the same way.
            String md5 = appId + timestamp + "YOUR_SIGN_SALT";
            String sign = XRDigestUtils.md5DigestAsHex(md5.getBytes());
            sign = sign.substring(0, 18);
            SdkNewsOperateParam param = new SdkNewsOperateParam();
            param.setAppId(appId);
            param.setSign(sign);
            param.setType("1");
            param.setUserId(cuid);
            UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/simplenews/querySimpleCount",gson.toJson(param),headers,new NewsDetailInfoActivity$4(this));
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
        // The news id and category go in the query string of the POST, and $13 hands the reply to
        // showArticle.
        UrlHttpUtil.post(AdInfo.SDK_NEWS_DETAIL_API_URL + "/news/detail?urlKey=" + AdInfo.SDK_NEWS_DETAIL_URLKEY + "&nId=" + uniquekey + "&cat=" + category,
                new NewsDetailInfoActivity$13(this));
    }

    private void initInteractionAD() {//初始化插屏广告
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // One interstitial of 300 by 300 is requested with both the GDT and the CSJ id of the
        // INTER placement; its events go to $12.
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
        // Both fixed slots share the single expressView, which the list-ad loads also use. Each
        // call rebuilds the banner before loading, and each load gets its own $23 listener holding
        // its container.
        loadExpressAd(titleContainer3, TogetherAdAlias.idMapCsj.get("EXPRESS_CUP"), TogetherAdAlias.idMapGdt.get("EXPRESS_CUP"));
        loadExpressAd(contentContainer3, TogetherAdAlias.idMapCsj.get("EXPRESS_CMID"), TogetherAdAlias.idMapGdt.get("EXPRESS_CMID"));
    }

    /** Parts of the article shown before "continue reading" (tv_goon). */
    private static final int FOLD_INDEX = 6;
    /**
     * Group 2 is the image URL. The lazy prefix takes the first data-url or src attribute in the
     * tag, so <img src="a.jpg"> gives a.jpg.
     */
    private static final Pattern IMG = Pattern.compile("<img[^>]*?(data-url|src)=\"([^\"]+)\"[^>]*>");

    /** HTML to text: paragraph ends become line breaks, other tags are dropped. */
    private static String plainText(String html) {
        // For "<p>A</p><p>B</p>" this gives "A\nB": each </p> becomes a newline, the <p> tags are
        // removed, runs of blank lines collapse and the ends are trimmed.
        return html.replaceAll("(?i)</p>|<br\\s*/?>|</div>|</h1>|</li>", "\n").replaceAll("<[^>]+>", "")
                .replace("&nbsp;", " ").replaceAll("\n\\s*\n+", "\n").trim();
    }


    //初始化详情内容
    private void initNewsContent(DetailNewsBean.ResultBean.NewsDetail newsDetail) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        news_title.setText(newsDetail.getTitle());
        news_title_source.setText(newsDetail.getSource());
        // Earlier content is cleared, so a reloaded article is not appended to the old one.
        content_ll.removeAllViews();
        generContent(newsDetail.getContent());
    }

    // 生成文本
    private void generText(String s, int clickIndex) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        TextView textView = new TextView(mContext);
        textView.setText(s);
        textView.setTextSize(17);
        textView.setLineSpacing(8, 1);
        textView.setPadding(0, 10, 0, 10);
        // Parts after the first FOLD_INDEX stay folded until "continue reading" (tv_goon).
        if (clickIndex >= FOLD_INDEX) {
            textView.setVisibility(View.GONE);
            tv_goon.setVisibility(View.VISIBLE);
        }
        content_ll.addView(textView);
    }

    //生成图片
    private void generImage(String url, int clickIndex) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ImageView imageView = new ImageView(mContext);
        imageView.setAdjustViewBounds(true);
        imageView.setPadding(0, 10, 0, 10);
        // Glide loads the image asynchronously, and the loading2 drawable stays in place if the
        // load fails.
        Glide.with(mContext).load(url).placeholder(R.drawable.loading2).error(R.drawable.loading2).into(imageView);
        // Images take indexes from the same counter as text parts, so they count toward the fold
        // too.
        if (clickIndex >= FOLD_INDEX) {
            imageView.setVisibility(View.GONE);
            tv_goon.setVisibility(View.VISIBLE);
        }
        content_ll.addView(imageView);
    }

    /**
     * Example: "<p>A</p><img src=\"u\"><p>B</p>" adds text A at index 0, image u at 1 and text B
     * at 2. All three are below FOLD_INDEX 6, so nothing is folded. With a null content the view
     * stays empty.
     */
    private void generContent(String content) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The article's HTML in reading order: the text between the <img> tags (tags dropped,
        // paragraphs kept apart), and each image by its data-url or src.
        if (content == null) {
            return;
        }
        Matcher matcher = IMG.matcher(content);
        int index = 0;
        int from = 0;
        while (matcher.find()) {
            String text = plainText(content.substring(from, matcher.start()));
            // Empty text between adjacent images is skipped and takes no index, so only parts that
            // are shown count toward the fold.
            if (!text.isEmpty()) {
                generText(text, index++);
            }
            generImage(matcher.group(2), index++);
            from = matcher.end();
        }
        String text = plainText(content.substring(from));
        if (!text.isEmpty()) {
            // Nothing follows the last text, so the index is not advanced.
            generText(text, index);
        }
    }

    /**
     * One news row (title, source, first cover) that opens the news in this screen.
     */
    private View newsRow(String id, String title, String source, String covers) {
        View row = View.inflate(mContext, R.layout.xr_news_item_layout01, null);
        ((TextView) row.findViewById(R.id.title)).setText(title);
        ((TextView) row.findViewById(R.id.author_name)).setText(source);
        ImageView image = row.findViewById(R.id.image);
        if (covers != null) {
            // covers is read as a bracketed, comma-separated list: the brackets are stripped and
            // the first entry is kept, so "[a.jpg,b.jpg]" loads a.jpg. Without covers the image
            // keeps the layout's default.
            Glide.with(mContext).load(covers.replace("[", "").replace("]", "").split(",")[0])
                    .placeholder(R.drawable.loading2).error(R.drawable.loading2).into(image);
        }
        // The click listener is given this row's news id.
        row.setOnClickListener(new NewsDetailInfoActivity$2(this, id));
        return row;
    }

    /**
     * An ad row after every third news row, while ads are queued; each ad shows once.
     */
    private void addAdRow(LinearLayout list, int newsCount, boolean more) {
        // newsCount is the 1-based count of news rows so far, so ads go after rows 3, 6, 9 and so
        // on. With 10 rows and 2 queued ads, ads follow rows 3 and 6, and none follows row 9.
        if (newsCount % 3 != 0 || listAds == null || listAds.isEmpty()) {
            return;
        }
        // The ad leaves the queue before rendering, so it is never placed twice; if rendering
        // fails, its row simply stays empty.
        TTNativeExpressAd ad = listAds.remove(0);
        View viewAd = View.inflate(mContext, R.layout.xr_news_item_layout_ad, null);
        FrameLayout ad_container2 = viewAd.findViewById(R.id.ad_container2);
        // The row is added at once and stays blank until the listener puts the rendered view into
        // ad_container2.
        list.addView(viewAd);
        // $14 and $9 have the same bodies; more only chooses which of the two listener classes is
        // attached.
        if (more) {
            ad.setExpressInteractionListener(new NewsDetailInfoActivity$14(this, ad_container2, ad));
        } else {
            ad.setExpressInteractionListener(new NewsDetailInfoActivity$9(this, ad_container2, ad));
        }
        ad.render();
    }

    /**
     * Appends without clearing, so each load-more page follows the rows already in content_hot_ll.
     * count starts at 0 for every page, so the ad spacing restarts with each page.
     */
    private void initMoreHostList(List<NewsBean.ResultBean.DataBean> data) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (data == null || data.isEmpty()) {
            return;
        }
        int count = 0;
        for (NewsBean.ResultBean.DataBean bean : data) {
            content_hot_ll.addView(newsRow(bean.getId(), bean.getTitle(), bean.getSource(), bean.getCovers()));
            addAdRow(content_hot_ll, ++count, true);
        }
    }

    /**
     * Rebuilds the hot list from scratch and hides its heading when there is nothing to show.
     */
    private void initHostList(List<DetailNewsBean.ResultBean.HotDataBean> data) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        content_hot_ll.removeAllViews();
        if (data == null || data.isEmpty()) {
            hot_title.setVisibility(View.GONE);
            return;
        }
        hot_title.setVisibility(View.VISIBLE);
        int count = 0;
        for (DetailNewsBean.ResultBean.HotDataBean bean : data) {
            content_hot_ll.addView(newsRow(bean.getId(), bean.getTitle(), bean.getSource(), bean.getCovers()));
            addAdRow(content_hot_ll, ++count, false);
        }
    }

    /**
     * Recommended list: the same kind of rows, with no ads between them, and the heading hidden
     * when the list is empty.
     */
    private void initLoveList(List<DetailNewsBean.ResultBean.LoveDataBean> data) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        content_tj_ll.removeAllViews();
        if (data == null || data.isEmpty()) {
            tj_title.setVisibility(View.GONE);
            return;
        }
        tj_title.setVisibility(View.VISIBLE);
        for (DetailNewsBean.ResultBean.LoveDataBean bean : data) {
            content_tj_ll.addView(newsRow(bean.getId(), bean.getTitle(), bean.getSource(), bean.getCovers()));
        }
    }

    /**
     * WeChat request callback: only show-message requests are handled, and those are only logged.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            goToShowMsg((ShowMessageFromWX.Req) baseReq);
        }
    }

    /**
     * Turns WeChat's result code into a toast. Any code other than success, user cancel or auth
     * denied gets the generic message.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String result;
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "分享取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "分享被拒绝";
                break;
            default:
                result = "分享返回";
                break;
        }
        Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
    }

    private void goToShowMsg(ShowMessageFromWX.Req req) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        WXMediaMessage wxMsg = req.message;
        if (wxMsg != null) {
            Log.d(TAG, "wxMsg.title = " + wxMsg.title + ", description: " + wxMsg.description);
        }
    }

    /**
     * Opens another article in a new instance of this screen, passing on the category, title and
     * URL base. It then finishes this instance, so tapping from article to article does not stack
     * up screens.
     */
    private void openDetail(String key) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Intent intent = new Intent(mContext, NewsDetailInfoActivity.class);
        intent.putExtra("uniquekey", key);
        intent.putExtra("category", category);
        intent.putExtra("COMMON_TITLE", COMMON_TITLE);
        intent.putExtra("COMMON_URL", COMMON_URL);
        startActivity(intent);
        finish();
    }

    /**
     * Uses the same $8 handler as loadMore, so its reply is handled as a load-more page.
     */
    private void loadListData(String url) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        UrlHttpUtil.post(url, new NewsDetailInfoActivity$8(this));
    }

    /**
     * Builds the listing URL from pageIndex, which the load-more listener has already increased.
     */
    private void getMore() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        loadMore(AdInfo.SDK_NEWS_DETAIL_API_URL + "/news/listing?urlKey=" + AdInfo.SDK_NEWS_DETAIL_URLKEY + "&cat="
                + category + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize);
    }

    private void loadMore(String url) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        UrlHttpUtil.post(url, new NewsDetailInfoActivity$8(this));
    }

    private void loadExpressThreeAd(int type, List<DetailNewsBean.ResultBean.HotDataBean> hotBeans, List<NewsBean.ResultBean.DataBean> beans) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // type 1 is the hot list of the article, any other value a load-more page. Every outcome
        // ends in the rows being built, so a failed ad load never blocks them.
        try {
            expressView.buildBanner(TogetherAdAlias.idMapCsj.get("EXPRESS_LIST1"), TogetherAdAlias.idMapGdt.get("EXPRESS_LIST1"), 3, 0);
            expressView.loadExpressViewListener(new NewsDetailInfoActivity$24(this, type, hotBeans, beans));
        } catch (Exception e) {
            Log.e(TAG, "加载广告失败" + e.getMessage());
            if (type == 1) {
                initHostList(hotBeans);
            } else {
                initMoreHostList(beans);
            }
        }
    }


    /**
     * Second ad load of the chain, for EXPRESS_LIST2. $25 builds the rows when the load answers;
     * if the request throws at once, they are built here instead.
     */
    private void loadVideoAd(int type, List<DetailNewsBean.ResultBean.HotDataBean> hotBeans, List<NewsBean.ResultBean.DataBean> beans) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            expressView.buildBanner(TogetherAdAlias.idMapCsj.get("EXPRESS_LIST2"), TogetherAdAlias.idMapGdt.get("EXPRESS_LIST2"), 3, 0);
            expressView.loadExpressViewListener(new NewsDetailInfoActivity$25(this, type, hotBeans, beans));
        } catch (Exception e) {
            Log.e(TAG, "加载广告失败" + e.getMessage());
            if (type == 1) {
                initHostList(hotBeans);
            } else {
                initMoreHostList(beans);
            }
        }
    }

    /**
     * Public entry that restarts the reading count from the full reward time.
     */
    public void startCpd() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        startTime();
    }


    /**
     * Returns false, so the touch is not consumed here; reading time is tracked in
     * dispatchTouchEvent.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return false;
    }

    /**
     * The $23 listener keeps container, so each fixed slot receives the ad loaded for it even
     * though expressView is shared.
     */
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
        // A running timer is cancelled first, so two countdowns never tick at once; the progress
        // bar is reset only on such a restart.
        if (timer != null) {
            timer.cancel();
            timer = null;
            saleProgressView.setTotalAndCurrentCount(AdInfo.REWARD_TIME, 0);
        }
        midTime = AdInfo.REWARD_TIME;
        timer = new Timer();
        // $5 runs at once and then every 1000 ms on the Timer's own background thread.
        timer.schedule(new NewsDetailInfoActivity$5(this), 0, 1000L);
    }

    private void sendReward() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Runs once per read, when the reading time is over (on the timer's thread), and only while
        // the server still has rewards open for this user (simpleNumber).
        if (!AdInfo.IS_REWARD || simpleNumber <= 0) {
            Log.d(TAG, "no reward open: " + simpleNumber);
            return;
        }
        long timestamp = DateTimeUtil.getCurrentDate();
        // The same sign as in initSimpleNumber; the body also carries the news id.
        String sign = XRDigestUtils.md5DigestAsHex((appId + timestamp + "YOUR_SIGN_SALT").getBytes()).substring(0, 18);
        SdkNewsOperateParam param = new SdkNewsOperateParam();
        param.setAppId(appId);
        param.setSign(sign);
        param.setType("1");
        param.setUserId(cuid);
        param.setNewsId(uniquekey);
        sendRewardData(new Gson().toJson(param));
    }

    /**
     * Posted by dispatchTouchEvent 3000 ms after the last touch and removed in onDestroy.
     */
    private Runnable runnable = new NewsDetailInfoActivity$26(this);

    private void sendRewardData(String data) {//发送奖励信息
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        UrlHttpUtil.postJson(AdInfo.server() + "/bookapi/simplenews/sendReward", data, headers, new NewsDetailInfoActivity$7(this));
    }


    @Override
    public void onPause() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onPause();
        // Reading is marked as paused; only a new touch clears the flag.
        isPause = true;
    }

    @Override
    public void onRestart() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onRestart();
        // Returning to the screen counts as fresh activity for mOldTime.
        mOldTime = DateTimeUtil.getCurrentDate();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Reading time counts while the reader touches the page: a touch resumes the count and
        // three quiet seconds pause it again.
        isPause = false;
        mOldTime = DateTimeUtil.getCurrentDate();
        // Removing before posting keeps a single pending runnable, so it runs 3000 ms after the
        // last touch, not the first.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, time);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onDestroy();
        // Stopping the timer and removing the pending runnable keeps either from running after the
        // screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacks(runnable);
    }

    /**
     * Static access points that let the numbered callback classes reach this activity's private
     * fields and methods.
     */
    static List getViews(NewsDetailInfoActivity activity) {
        return activity.views;
    }

    static LinearLayout getContentLl(NewsDetailInfoActivity activity) {
        return activity.content_ll;
    }

    static SaleProgressView getSaleProgressView(NewsDetailInfoActivity activity) {
        return activity.saleProgressView;
    }

    static void loadListData(NewsDetailInfoActivity activity, String value) {
        activity.loadListData(value);
    }

    static void initSimpleNumber(NewsDetailInfoActivity activity) {
        activity.initSimpleNumber();
    }

    static SmartRefreshLayout getSmartRefreshLayout(NewsDetailInfoActivity activity) {
        return activity.smartRefreshLayout;
    }

    static void showMorePage(NewsDetailInfoActivity activity, String value) {
        // A load-more page: its rows follow the hot list, with ads loaded first.
        if (value == null || value.startsWith("404")) {
            return;
        }
        NewsBean newsBean = new Gson().fromJson(value, NewsBean.class);
        if (newsBean != null && newsBean.getData() != null && newsBean.getData().getNewsList() != null) {
            // Type 2 makes $25 append the rows through initMoreHostList; the null hot list is
            // never read on that path.
            activity.loadExpressThreeAd(2, null, newsBean.getData().getNewsList());
        }
    }

    static void sendRewardData(NewsDetailInfoActivity activity, String value) {
        activity.sendRewardData(value);
    }

    static void showArticle(NewsDetailInfoActivity activity, String value) {
        // The article: its content, then the hot list (after its ads) and the recommended list.
        DetailNewsBean detailNewsBean = new Gson().fromJson(value, DetailNewsBean.class);
        // Gson returns null for an empty body. That case, and a body without a news detail, are
        // logged, and nothing is shown.
        if (detailNewsBean == null || detailNewsBean.getData() == null || detailNewsBean.getData().getNewsDetail() == null) {
            Log.e(TAG, "加载数据失败:" + value);
            return;
        }
        DetailNewsBean.ResultBean data = detailNewsBean.getData();
        DetailNewsBean.ResultBean.NewsDetail newsDetail = data.getNewsDetail();
        activity.newsTitle = newsDetail.getTitle();
        // Only the first cover is kept, picked the same way newsRow picks it.
        if (newsDetail.getCovers() != null) {
            activity.newsImage = newsDetail.getCovers().replace("[", "").replace("]", "").split(",")[0];
        }
        activity.initNewsContent(newsDetail);
        // The hot list waits for the two ad loads, while the recommended list is built at once, so
        // the recommended list can appear first.
        activity.loadExpressThreeAd(1, data.getHotData(), null);
        activity.initLoveList(data.getLoveData());
    }

    static void loadVideoAd(NewsDetailInfoActivity activity, int type, List hotBeans, List beans) {
        activity.loadVideoAd(type, hotBeans, beans);
    }

    static List getListAds(NewsDetailInfoActivity activity) {
        return activity.listAds;
    }

    /**
     * Stores the given list itself, so the later removals in addAdRow and the appends in $25 work
     * on that list.
     */
    static List setListAds(NewsDetailInfoActivity activity, List list) {
        activity.listAds = list;
        return list;
    }

    static void initHostList(NewsDetailInfoActivity activity, List list) {
        activity.initHostList(list);
    }

    static TextView getTvGoon(NewsDetailInfoActivity activity) {
        return activity.tv_goon;
    }

    static void initMoreHostList(NewsDetailInfoActivity activity, List list) {
        activity.initMoreHostList(list);
    }

    /**
     * Returns the old value; the field then holds the page that getMore will request.
     */
    static int getAndIncrementPageIndex(NewsDetailInfoActivity activity) {
        return activity.pageIndex++;
    }

    static void getMore(NewsDetailInfoActivity activity) {
        activity.getMore();
    }

    static int getSimpleNumber(NewsDetailInfoActivity activity) {
        return activity.simpleNumber;
    }

    static int setSimpleNumber(NewsDetailInfoActivity activity, int value) {
        activity.simpleNumber = value;
        return value;
    }

    static boolean getIsPause(NewsDetailInfoActivity activity) {
        return activity.isPause;
    }

    static boolean setIsPause(NewsDetailInfoActivity activity, boolean value) {
        activity.isPause = value;
        return value;
    }

    static int getMidTime(NewsDetailInfoActivity activity) {
        return activity.midTime;
    }

    /**
     * Returns the value before the decrement: with midTime 1 it returns 1 and leaves 0.
     */
    static int getAndDecrementMidTime(NewsDetailInfoActivity activity) {
        return activity.midTime--;
    }

    static Timer getTimer(NewsDetailInfoActivity activity) {
        return activity.timer;
    }

    static Timer setTimer(NewsDetailInfoActivity activity, Timer timer) {
        activity.timer = timer;
        return timer;
    }

    static void openDetail(NewsDetailInfoActivity activity, String key) {
        activity.openDetail(key);
    }

    static void sendReward(NewsDetailInfoActivity activity) {
        activity.sendReward();
    }


}
