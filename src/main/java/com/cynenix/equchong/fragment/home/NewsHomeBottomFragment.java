/*
 * Shows a two-column grid of goods for one tab type and one city, fetched from the home model six
 * at a time. newInstance puts the type and city into the argument bundle, and initView reads them
 * back before it builds the model and the adapter. loadData, loadMore and changeCity each request
 * a page through the model, passing this fragment as the callback. onComment1 then replaces or
 * extends the adapter's list, or shows two built-in placeholder goods. The page field is shared by
 * all of them: changeCity resets it to 0 and loadMore raises it before asking.
 */
package com.cynenix.equchong.fragment.home;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.home.HomeAdapter;
import com.cynenix.equchong.base.BaseLazyFragment;
import com.cynenix.equchong.model.HomeCandyBushBean;
import com.cynenix.equchong.model.callback.home.HomeCandybushBottomCallBack;
import com.cynenix.equchong.model.impl.HomeModelmpl;
import com.cynenix.equchong.model.mode.HomeModel;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class NewsHomeBottomFragment extends BaseLazyFragment implements HomeCandybushBottomCallBack {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index sent with each request; onComment1 replaces the list while it is 0 and
     * appends once it is higher.
     */
    private int page = 0;
    /**
     * Tab type from the arguments; "0" makes a non-empty first page replace the list without
     * touching the load-more switch.
     */
    String type = "";

    //城市
    String city = "";
    HomeAdapter adapter;
    private View footerView;

    Unbinder unbinder;
    private HomeModel model;
    TextView tipView;
    TextView titleView;
    View headerView;

    public NewsHomeBottomFragment() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * @return NewsHomeBottomFragment
     */
    public static NewsHomeBottomFragment newInstance(String type,String citys) {
        if (0 != 0) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        NewsHomeBottomFragment newsTypesBottomFragment = new NewsHomeBottomFragment();
        Bundle data = new Bundle();
        // The keys "type" and "citys" must match the ones initView reads back.
        data.putString("type", type);
        data.putString("citys", citys);
        newsTypesBottomFragment.setArguments(data);
        return newsTypesBottomFragment;
    }


    /**
     * Runs from the HomeLoadMoreListener set in initListeners; page is raised first, so the first
     * pull-up asks for page 1.
     */
    public void loadMore(RefreshLayout refreshLayout) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        page++;
        // The indicator stops here, before the reply arrives; onComment1 stops it again when the
        // reply comes.
        this.refreshLayout.finishLoadMore();
        model.getCommodity(type, city, page, 6, getActivity(), this);
    }

    /**
     * Switching city starts again from page 0, so the reply replaces the grid rather than
     * appending to the old city's goods.
     */
    public void changeCity(String city) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // The city is stored even when it is null, and later page requests send it; only the
            // immediate request below is skipped.
            this.city = city;
            page = 0;
            Log.e("打印的",type+",,"+city+",,,,"+page);
            if (city != null) {
                model.getCommodity(type, city, page, 6, getActivity(), this);
            }
        } catch (Exception e) {
            // Any exception from the request call is printed and swallowed, and the stored city
            // and page 0 stay set.
            e.printStackTrace();
        }
    }


    @Override
    protected void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        model = new HomeModelmpl();
        // With no arguments, type and city keep their "" defaults.
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            city = arguments.getString("citys");
        }

        adapter = new HomeAdapter(getContext(), new ArrayList<>());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter is told the tab type, so type has to be read from the arguments before this
        // line.
        adapter.setTabType(type);

    }

    @Override
    public void onComment1(HomeCandyBushBean bean, int code) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The page has arrived: the pull-up indicator stops (loadMore would ask for the next page).
        // A reply may arrive after the page's views are gone.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishLoadMore();
        // data1 holds the two placeholder goods whenever they are needed.
        try {
            List<HomeCandyBushBean.DataBeanX.DataBean> data1 = new ArrayList<>();
            // Only code 1 carries goods; any other code goes to the placeholder branch at the end.
            if (code == 1) {

                List<HomeCandyBushBean.DataBeanX.DataBean> data = bean.getData().getData();
                if (page == 0) {
                    // An empty first page shows two placeholders, so the grid is never blank. Each
                    // has candy 2, price "10", into-type "2" and a mipmap picture.
                    if (data.size() == 0) {
                        HomeCandyBushBean.DataBeanX.DataBean dataBean1 = new HomeCandyBushBean.DataBeanX.DataBean();
                        dataBean1.setName("趣充商品1");
                        dataBean1.setCandy(2);
                        dataBean1.setUnitPrice("10");
                        dataBean1.setIntoType("2");
                        // The picture is given as an android.resource URI string, not as a
                        // resource id.
                        dataBean1.setPicture1(resourceToUri(R.mipmap.nolist1));

                        HomeCandyBushBean.DataBeanX.DataBean dataBean2 = new HomeCandyBushBean.DataBeanX.DataBean();
                        dataBean2.setName("趣充商品2");
                        dataBean2.setCandy(2);
                        dataBean2.setUnitPrice("10");
                        dataBean2.setIntoType("2");
                        dataBean2.setPicture1(resourceToUri(R.mipmap.nolist2));
                        data1.add(dataBean1);
                        data1.add(dataBean2);
                        adapter.setData(data1);
                    } else {
                        data1.clear();
                        if (type.equals("0")) {
                            adapter.setData(data);
                        } else {
                            if (page == 0) {
                                adapter.setData(data);
                            } else {
                                adapter.addData(data);
                            }
                            // Load-more stays on only after a full page of six. For example, 4
                            // goods turn it off and 6 leave it on.
                            refreshLayout.setEnableLoadMore(data.size() < 6 ? false : true);
                        }
                    }
                } else {
                    // Later pages are appended without any change to the load-more switch, so an
                    // empty later page adds nothing.
                    adapter.addData(data);
                }
            } else {
                // On any code other than 1, the same two placeholders replace whatever was shown,
                // even on a later page.
                HomeCandyBushBean.DataBeanX.DataBean dataBean1 = new HomeCandyBushBean.DataBeanX.DataBean();
                dataBean1.setName("趣充商品1");
                dataBean1.setCandy(2);
                dataBean1.setUnitPrice("10");
                dataBean1.setIntoType("2");
                dataBean1.setPicture1(resourceToUri(R.mipmap.nolist1));

                HomeCandyBushBean.DataBeanX.DataBean dataBean2 = new HomeCandyBushBean.DataBeanX.DataBean();
                dataBean2.setName("趣充商品2");
                dataBean2.setCandy(2);
                dataBean2.setUnitPrice("10");
                dataBean2.setIntoType("2");
                dataBean2.setPicture1(resourceToUri(R.mipmap.nolist2));
                data1.add(dataBean1);
                data1.add(dataBean2);
                adapter.setData(data1);
            }
        } catch (Exception e) {
            // A missing data list or any other exception while reading the reply is printed and
            // swallowed; the indicator was already stopped above.
            e.printStackTrace();
        }
    }

    private String resourceToUri(int resID) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Resources resources = getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(resID)
                + "/" + resources.getResourceTypeName(resID)
                + "/" + resources.getResourceEntryName(resID));
        return uri.toString();
    }

    @Override
    public void onDestroy() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onDestroy();

    }

    @Override
    protected void initListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (refreshLayout != null) {
            // Pull-to-refresh is off, so only load-more gestures and changeCity fetch again after
            // the first load.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setOnLoadMoreListener(new HomeLoadMoreListener(this));
        }
    }


    @Override
    protected void loadData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Uses the current page, which is 0 on the first load.
        model.getCommodity(type, city, page, 6, getActivity(), this);
    }


    @Override
    protected int getLayoutId() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The layout must contain the recyclerView and refreshLayout ids bound above.
        return R.layout.fragment_newshomebottom;
    }


}
