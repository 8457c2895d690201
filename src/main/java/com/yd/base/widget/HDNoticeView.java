package com.yd.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.yd.base.pojo.other.NoticePoJo;

import java.util.List;

/**
 * The task centre home's notice strip: shows its notices one at a time, the next every three seconds.
 */
public class HDNoticeView extends TextView implements Runnable {
    private static final long FLIP_MILLIS = 3000L;
    private List<NoticePoJo> noticePoJos;
    private int index;

    public HDNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<NoticePoJo> noticePoJos) {
        this.noticePoJos = noticePoJos;
        index = 0;
        removeCallbacks(this);
        run();
    }

    @Override
    public void run() {
        if (noticePoJos == null || noticePoJos.isEmpty()) {
            setText("");
            return;
        }
        NoticePoJo noticePoJo = noticePoJos.get(index % noticePoJos.size());
        setText(noticePoJo == null ? "" : noticePoJo.content);
        index++;
        if (noticePoJos.size() > 1) {
            postDelayed(this, FLIP_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
