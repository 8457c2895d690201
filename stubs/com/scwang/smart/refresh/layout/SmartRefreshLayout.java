// Stand-in for SmartRefreshLayout (the published 2.0.x AARs are built against the old
// android.support libraries, which the program does not have): a vertical layout around a header
// and the content. Pulling down at the content's top refreshes; pulling up at its end, or
// scrolling the content to its end, loads more; both call the listeners, once at a time, and the
// header shows until finishRefresh.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final int slop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** Scrolling the content to its end also loads more. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (!(child instanceof ClassicsHeader)) {
            child.setOnScrollChangeListener(new EndListener());
        }
    }

    private final class EndListener implements OnScrollChangeListener {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (scrollY != oldScrollY && !v.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout autoRefresh() {
        if (enableRefresh && !refreshing) {
            refreshing = true;
            showHeader(true);
            // Like the header's pull animation, the listener hears of it a moment later.
            post(this::notifyRefresh);
        }
        return this;
    }

    private void notifyRefresh() {
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean autoLoadMore() {
        if (!enableLoadMore || noMoreData || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        showHeader(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    private void showHeader(boolean shown) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) {
                getChildAt(i).setVisibility(shown ? VISIBLE : GONE);
            }
        }
    }

    /** The scrolling child: the last child that is not the header. */
    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!(getChildAt(i) instanceof ClassicsHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            return (dy > slop && !content.canScrollVertically(-1))
                    || (dy < -slop && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > slop) {
                autoRefresh();
            } else if (dy < -slop) {
                autoLoadMore();
            }
        }
        return true;
    }
}
