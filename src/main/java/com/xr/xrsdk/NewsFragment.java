/*
 * Shows a paged news list for one category and mixes pre-loaded express ads in between the news
 * rows. Every load fetches ads first. loadExpressThreeAd asks for one ad slot and usually chains
 * to loadVideoAd for a second slot, and each path ends by posting the news request. Its callback
 * passes the response to loadNewsData, which parses it and has initMoreList build the rows. A type
 * of 1 means first load or pull-to-refresh (page 1, rows replaced); 2 means load more (next page,
 * rows appended). The ad queues listAds and gdtListAds are filled by the ad callbacks and drained
 * from the front while rows are built.
 */
package com.xr.xrsdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.gson.Gson;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.xr.xrsdk.adview.ExpressView;
import com.xr.xrsdk.common.AdInfo;
import com.xr.xrsdk.common.TogetherAdAlias;
import com.xr.xrsdk.entity.NewsBean;
import com.xr.xrsdk.httputils.UrlHttpUtil;
import com.xr.xrsdk.listener.ExpressAdListener;
import com.xr.xrsdk.view.ThreeBallRotationProgressBar;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment {
    protected View rootView;//缓存Fragment view

    private ExpressView expressView;
    private LinearLayout list_ll;//新闻列表布局
    /**
     * Package-private so NewsDataCallback and MoreNewsDataCallback can finish the refresh or
     * load-more on it.
     */
    SmartRefreshLayout listRefreshLayout;//下拉刷新、上拉加载组件
    /**
     * Sent as pageIndex in the listing URL; reset to 1 on refresh and incremented before each
     * load-more request.
     */
    int pageIndex = 1;//加载更多数据的页数

    private int pageSize = 10;//一页数据数

    private boolean isFragmentVisible;//是否对用户可见
    /**
     * Set once the first non-empty page has been shown; while it is false, becoming visible starts
     * a load.
     */
    public boolean isFirst;//是否第一次加载
    private static final String TAG = "NewsFragment";

    private Context mContext;//页面上下文
    private ThreeBallRotationProgressBar threeBallRotationProgressBarTbs;

    private String category;//新闻分类
    private String newsTitle;//新闻标题
    /**
     * Ads waiting to be placed: initMoreList takes index 0 and removes it, loadExpressThreeAd
     * replaces the list, loadVideoAd appends to it, and initView clears it.
     */
    List<TTNativeExpressAd> listAds = new ArrayList<>();
    /**
     * Used at an ad slot only when listAds is empty, drained from the front in the same way.
     */
    List<NativeExpressADView> gdtListAds = new ArrayList<>();

    /**
     * 获取更多新闻数据
     */
    private void getMoreNewsData(String category) {
        // Exceptions thrown while building or sending the request are only logged, so nothing here
        // finishes the load-more on the refresh layout.
        try {
            UrlHttpUtil.post(AdInfo.SDK_NEWS_DETAIL_API_URL + "/news/listing?urlKey=" + AdInfo.SDK_NEWS_DETAIL_URLKEY + "&cat="
                    + category + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize, new MoreNewsDataCallback(this));
        } catch (Exception e) {
            Log.e(TAG, "加载更多数据失败"+e.getMessage());
        }
    }

    /**
     * 获取新闻数据(初始加载)
     */
    private void getNewsData(String category) {
        // pageIndex is whatever the caller left, which is 1 on the refresh and first-load paths;
        // NewsDataCallback then replaces the rows.
        try {
            UrlHttpUtil.post(AdInfo.SDK_NEWS_DETAIL_API_URL + "/news/listing?urlKey=" + AdInfo.SDK_NEWS_DETAIL_URLKEY + "&cat="
                    + category + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize, new NewsDataCallback(this));
        } catch (Exception e) {
            Log.e(TAG, "加载数据失败"+e.getMessage());
        }
    }

    /**
     * Appends one row per item that has covers, plus ads; items with null covers add no row and
     * don't count toward ad spacing. An empty or null list leaves the progress bar and isFirst
     * unchanged.
     */
    private void initMoreList(List<NewsBean.ResultBean.DataBean> list) {
        if (null != list && !list.isEmpty()) {
            //加载完成关闭进度条
            threeBallRotationProgressBarTbs.setVisibility(View.GONE);
            if (!isFirst) {
                isFirst = true;
            }
            // Counts news rows since the last ad, starting at 2 so an ad can lead the list.
            // Example with two queued ads and five covered items: ad, n1, n2, ad, n3, n4, then n5
            // with no ad left to place before it.
            int addAdCount = 2;
            for (NewsBean.ResultBean.DataBean newsBean : list) {
                // Placing this ad resets the counter to 0, so the check below cannot fire in the
                // same pass and its queue is used only while listAds is empty.
                if (addAdCount == 2 && listAds != null && !listAds.isEmpty()) {
                    TTNativeExpressAd mTTAd = listAds.get(0);
                    View viewAd = View.inflate(mContext, R.layout.xr_news_item_layout_ad, null);
                    FrameLayout ad_container2 = viewAd.findViewById(R.id.ad_container2);
                    // The row is added before rendering so the ad keeps its place in the list; the
                    // ad view itself is put in only once onRenderSuccess runs.
                    list_ll.addView(viewAd);
                    addAdCount = 0;
                    listAds.remove(0);

                    mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                        }

                        @Override
                        public void onAdShow(View view, int type) {

                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Log.e(TAG, "onRenderFail:" + msg + ":" + code);
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            Log.d(TAG, "渲染广告成功");
                            // Clearing first keeps the container holding just one ad view even if
                            // render success is reported again.
                            ad_container2.removeAllViews();
                            ad_container2.addView(mTTAd.getExpressAdView());

                        }
                    });
                    mTTAd.render();
                }
                if (addAdCount == 2 && gdtListAds != null && !gdtListAds.isEmpty()) {
                    NativeExpressADView mTTAd = gdtListAds.get(0);
                    View viewAd = View.inflate(mContext, R.layout.xr_news_item_layout_ad, null);
                    FrameLayout ad_container2 = viewAd.findViewById(R.id.ad_container2);
                    // The ad view itself goes into the list, not an inflated row.
                    list_ll.addView(mTTAd);
                    addAdCount = 0;
                    gdtListAds.remove(0);
                    mTTAd.render();
                }

                if (newsBean.getCovers() != null) {
                    addAdCount++;
                    // Example: "[a,b,c]" loses its brackets to give "a,b,c", which splits into {a,
                    // b, c}. Nothing is trimmed, so any space after a comma stays in the image
                    // URL.
                    String[] covers = newsBean.getCovers().replace("[","").replace("]","").split(",");
                    // Fewer than three covers uses the single-image layout with only the first
                    // one, and a string with no comma gives one element; three or more use the
                    // three-image layout with the first three.
                    if (covers==null||covers.length<3) {
                        //单张图
                        newsBean.setThumbnail_pic_s(covers[0]);
                        //1个图片的新闻布局
                        View view01 = View.inflate(mContext, R.layout.xr_news_item_layout01, null);
                        TextView text_title01 = view01.findViewById(R.id.title);
                        ImageView image01 = view01.findViewById(R.id.image);
                        text_title01.setText(newsBean.getTitle());
                        // Captured in a local so the click listener opens this item's id.
                        String uniquekey = newsBean.getId();
                        TextView author_name = view01.findViewById(R.id.author_name);
                        author_name.setText(newsBean.getSource());
                        Glide.with(mContext).load(newsBean.getThumbnail_pic_s())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.drawable.loading2)
                                .error(R.drawable.loading2)
                                .into(image01);
                        view01.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openDetail(uniquekey);
                            }
                        });
                        list_ll.addView(view01);
                        // Skips the three-image layout below for this item.
                        continue;
                    }

                    newsBean.setThumbnail_pic_s(covers[0]);
                    newsBean.setThumbnail_pic_s02(covers[1]);
                    newsBean.setThumbnail_pic_s03(covers[2]);
                    //3个图片的新闻布局
                    View view03 = View.inflate(mContext, R.layout.xr_news_item_layout03, null);
                    TextView text_title03 = view03.findViewById(R.id.title);
                    ImageView image01 = view03.findViewById(R.id.image01);
                    ImageView image02 = view03.findViewById(R.id.image02);
                    ImageView image03 = view03.findViewById(R.id.image03);
                    text_title03.setText(newsBean.getTitle());
                    String uniquekey = newsBean.getId();
                    TextView author_name = view03.findViewById(R.id.pbTime);
                    author_name.setText(newsBean.getSource());
                    Glide.with(mContext).load(newsBean.getThumbnail_pic_s())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.loading2)
                            .error(R.drawable.loading2)
                            .into(image01);
                    Glide.with(mContext).load(newsBean.getThumbnail_pic_s02())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.loading2)
                            .error(R.drawable.loading2)
                            .into(image02);
                    Glide.with(mContext).load(newsBean.getThumbnail_pic_s03())
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.drawable.loading2)
                            .error(R.drawable.loading2)
                            .into(image03);
                    view03.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openDetail(uniquekey);
                        }
                    });

                    list_ll.addView(view03);
                }
            }
        }
    }

    /**
     * type is 1 for first load or refresh and 2 for load-more; every branch carries it through to
     * choose which news request ends the chain.
     */
    final void loadExpressThreeAd(final int type) {
        try {
            Log.d(TAG, TogetherAdAlias.idMapCsj.get("EXPRESS_LIST1"));
            // If expressView is null because its construction failed in initView, this throws and
            // the catch below still requests the news.
            expressView.buildBanner(TogetherAdAlias.idMapCsj.get("EXPRESS_LIST1"),TogetherAdAlias.idMapGdt.get("EXPRESS_LIST1"),3,0);
            expressView.loadExpressViewListener(new ExpressAdListener() {
                @Override
                public void onLoadADListener(List<TTNativeExpressAd> list) {
                    if (list==null||list.isEmpty()){
                        Log.d(TAG, "获取三图广告失败");
                        //没获取到广告
                        loadVideoAd(type);
                    }else {
                        Log.d(TAG, "获取三图广告数：" + list.size());
                        // Replaces the queue, dropping any ads left over from earlier pages;
                        // loadVideoAd then appends to this same list.
                        listAds = list;
                        //获取到广告
                        loadVideoAd(type);
                    }
                }

                @Override
                public void onLoadErrorListener() {
                    Log.d(TAG, "获取三图广告失败：");
                    loadVideoAd(type);
                }

                @Override
                public void onADClickListener() {
                }

                @Override
                public void onErrorListener(String msg) {
                }

                @Override
                public void onCloseListener() {
                }

                // Ads of this kind from the first slot skip the second slot and go straight to the
                // news request, and they are appended to gdtListAds rather than replacing it.
                @Override
                public void onLoadGDTADListener(List<NativeExpressADView> list) {
                    if (list==null||list.isEmpty()){
                        Log.d(TAG, "没有获取广告");
                        //没获取到广告
                        if (type == 1) {
                            getNewsData(category);
                        } else {
                            getMoreNewsData(category);
                        }
                    }else {
                        Log.d(TAG, "获取广告数：" + list.size());
                        //获取到广告
                        if (listAds!=null){
                            gdtListAds.addAll(list);
                        }
                        if (type == 1) {
                            getNewsData(category);
                        } else {
                            getMoreNewsData(category);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Even when the ad setup throws, the news request still goes out, so ad problems don't
            // block the list.
            Log.e(TAG, "加载广告失败"+e.getMessage());
            if (type == 1) {
                getNewsData(category);
            } else {
                getMoreNewsData(category);
            }
        }
    }

    /**
     * 解析新闻列表数据
     *
     * @param data 数据
     */
    final void loadNewsData(String data, boolean ifMore) {
        // Data shorter than three characters makes substring throw; the catch below logs it and
        // leaves the rows unchanged.
        try {
            if (null != data && !data.substring(0, 3).equals("404")) {
                NewsBean newsBean = new Gson().fromJson(data, NewsBean.class);
                if (null != newsBean && newsBean.getData() != null && newsBean.getData().getNewsList() != null) {
                    List<NewsBean.ResultBean.DataBean> newslist = newsBean.getData().getNewsList();
                    // A refresh or first load clears the old rows before adding; load-more keeps
                    // them and appends.
                    if (!ifMore) {
                        list_ll.removeAllViews();
                    }
                    initMoreList(newslist);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "新闻数据加载失败");
        }
    }


    /**
     * Second ad slot. Each outcome ends in exactly one news request chosen by type, but unlike
     * loadExpressThreeAd there is no try around the setup.
     */
    private void loadVideoAd(int type) {
        Log.d(TAG, TogetherAdAlias.idMapCsj.get("EXPRESS_LIST2"));
        expressView.buildBanner(TogetherAdAlias.idMapCsj.get("EXPRESS_LIST2"),TogetherAdAlias.idMapGdt.get("EXPRESS_LIST2"),3,0);
        expressView.loadExpressViewListener(new ExpressAdListener() {
            @Override
            public void onLoadADListener(List<TTNativeExpressAd> list) {
                if (list==null||list.isEmpty()){
                    Log.d(TAG, "没有获取广告");
                    //没获取到广告
                    if (type == 1) {
                        getNewsData(category);
                    } else {
                        getMoreNewsData(category);
                    }
                }else {
                    Log.d(TAG, "获取广告数：" + list.size());
                    //获取到广告
                    if (listAds!=null){
                        // Adds to whatever the first slot stored, so both slots' ads share one
                        // queue.
                        listAds.addAll(list);
                    }
                    if (type == 1) {
                        getNewsData(category);
                    } else {
                        getMoreNewsData(category);
                    }
                }
            }

            @Override
            public void onLoadErrorListener() {
                Log.d(TAG, "onLoadErrorListener：");
                if (type == 1) {
                    getNewsData(category);
                } else {
                    getMoreNewsData(category);
                }
            }

            @Override
            public void onADClickListener() {
            }

            @Override
            public void onErrorListener(String msg) {
            }

            @Override
            public void onCloseListener() {
            }

            @Override
            public void onLoadGDTADListener(List<NativeExpressADView> list) {
                if (list==null||list.isEmpty()){
                    Log.d(TAG, "没有获取广告");
                    //没获取到广告
                    if (type == 1) {
                        getNewsData(category);
                    } else {
                        getMoreNewsData(category);
                    }
                }else {
                    Log.d(TAG, "获取广告数：" + list.size());
                    //获取到广告
                    if (listAds!=null){
                        gdtListAds.addAll(list);
                    }
                    if (type == 1) {
                        getNewsData(category);
                    } else {
                        getMoreNewsData(category);
                    }
                }
            }
        });
    }

    /**
     * 打开新闻详情页
     *
     * @param uniquekey 新闻唯一标示
     */
    final void openDetail(String uniquekey) {
        // The SDK branch passes the id as a separate extra with a URL ending in "nId="; the other
        // branch builds the full URL with the id already appended.
        if (AdInfo.IS_SDK) {
            Intent intent = new Intent(mContext, NewsDetailInfoActivity.class);
            intent.putExtra("uniquekey", uniquekey);
            intent.putExtra("category", category);
            intent.putExtra("COMMON_TITLE", newsTitle);
            intent.putExtra("COMMON_URL", AdInfo.SDK_NEWS_DETAIL_DOMAIN + "/#/detail?urlKey=" + AdInfo.SDK_NEWS_DETAIL_URLKEY + "&cat=" + category + "&nId=");
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, CommonWebAdActivity.class);
            intent.putExtra("COMMON_URL", AdInfo.SDK_NEWS_DETAIL_DOMAIN + "/#/detail?urlKey=" + AdInfo.SDK_NEWS_DETAIL_URLKEY + "&nId=" + uniquekey + "&cat=" + category);
            intent.putExtra("COMMON_TITLE", newsTitle);
            startActivity(intent);
        }
    }

    /**
     * 加载views
     */
    protected void initView() {
        mContext = getActivity();
        try {
            expressView=new ExpressView(mContext);
        }catch (Exception e){
            Log.e(TAG, "广告初始化异常" + e.getMessage());
        }
        Bundle arguments = getArguments();
        // Defaults apply when a key is absent. If there are no arguments at all, this throws and
        // the try in onCreateView catches it, so the listeners below are not registered.
        category = arguments.getString("name", "国内");
        newsTitle = arguments.getString("newstitle", "新闻");
        Log.d(TAG, "点击tab小标题为：" + "onActivityCreated: " + category);

        listRefreshLayout.setEnableLoadMore(true);
        //设置上拉加载更多
        listRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The load-more is finished at once; MoreNewsDataCallback finishes it again when
                // the response arrives.
                refreshLayout.finishLoadMore(true);
                // Incremented before the ads and request start, so getMoreNewsData sends the next
                // page.
                pageIndex++;
                loadExpressThreeAd(2);
            }
        });
        //设置下拉刷新
        listRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(true);
                // A refresh always restarts from page 1, and NewsDataCallback replaces the rows.
                pageIndex = 1;
                loadExpressThreeAd(1);
            }
        });
        //显示进度条
        threeBallRotationProgressBarTbs.setVisibility(View.VISIBLE);
        //清除所有广告
        listAds.clear();
        // Clearing both queues means a recreated view never shows ads fetched for an earlier view.
        gdtListAds.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cached across view recreation, but the lookups and initView below still run
        // every time, registering the listeners again and clearing the ad queues.
        if (rootView == null) {
            //加载视图
            rootView = inflater.inflate(R.layout.xr_news_list, container, false);
        }
        list_ll = (LinearLayout) rootView.findViewById(R.id.list_ll);
        listRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.listRefreshLayout);
        listRefreshLayout.setHeaderHeight(50.0F);
        listRefreshLayout.setDragRate(1f);
        listRefreshLayout.setEnableOverScrollBounce(false);
        listRefreshLayout.setEnableAutoLoadMore(true);
        listRefreshLayout.setEnableScrollContentWhenLoaded(true);
        threeBallRotationProgressBarTbs = rootView.findViewById(R.id.threeBallRotationProgressBarTbs);

        try {
            initView();
        } catch (Exception e) {
            Log.e(TAG, "加载view失败" + e.getMessage());
        }

        // Handles a visibility hint that arrived before the view existed; setUserVisibleHint only
        // recorded it then.
        if (isFragmentVisible && !isFirst) {
            onFragmentVisibleChange(true);
        }
        return rootView;
    }
    /**
     * Only true starts a load, always as type 1; false does nothing.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            loadExpressThreeAd(1);
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        // Before the view exists, only the visibility is recorded, so onCreateView can start the
        // load later.
        if (rootView == null) {
            return;
        }
        if (!isFirst && isFragmentVisible) {
            onFragmentVisibleChange(true);
        } else if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }


}
