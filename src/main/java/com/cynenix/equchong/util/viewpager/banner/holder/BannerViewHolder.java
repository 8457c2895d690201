/*
 * Defines a serializable two-step contract for banner pages: create a view of type T from a
 * context, then bind one data item into that same view.
 */
package com.cynenix.equchong.util.viewpager.banner.holder;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * title:banner的holder
 */
public interface BannerViewHolder<T extends View> extends Serializable {
    T createView(Context context);     //创建 View

    void bindView(Context context, Object data, T view);    //绑定数据
}
