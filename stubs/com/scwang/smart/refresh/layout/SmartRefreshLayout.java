// Stand-in for SmartRefreshLayout (see api.RefreshLayout): a frame around the content. Load more is
// asked for when the content is scrolled to its end (or by autoLoadMore()), once at a time, while
// it is enabled; finishLoadMore() ends it.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean refreshEnabled = true;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return loadMoreEnabled;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        refreshEnabled = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return refreshEnabled;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoLoadMore() {
        if (!loadMoreEnabled || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnScrollChangeListener(new EndListener());
    }

    private final class EndListener implements OnScrollChangeListener {
        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (!v.canScrollVertically(1)) {
                autoLoadMore();
            }
        }
    }
}
