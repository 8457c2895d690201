/*
 * A RelativeLayout the user can drag inside its parent. On release it snaps horizontally to the
 * nearer left or right edge over 250 ms, while a short tap calls performClick.
 * onInterceptTouchEvent records the press and takes over the gesture once movement passes the
 * touch slop. onMeasure caches its own size and the parent's, and onTouchEvent uses them to clamp
 * and snap. The parent size stays at 1080x1920 until a measure pass with exact specs replaces it.
 */
package com.yd.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

/**
 * 可拖动并吸附到父容器左右边缘的悬浮布局
 */
public class YdFloatLayout extends RelativeLayout {

    // 相对于按钮左上角的触摸点X
    private float mTouchX;
    // 相对于按钮左上角的触摸点Y
    private float mTouchY;
    // 按钮宽度
    private int mWidth;
    // 按钮高度
    private int mHeight;

    // 父容器的宽度
    private int mParentWidth = 1080;
    // 父容器的高度
    private int mParentHeight = 1920;

    /**
     * The system's scaled slop, in pixels; movement past it on either axis turns a press into a
     * drag.
     */
    private int mTouchSlop;
    /**
     * Raw screen coordinates at the press, compared on release to tell a tap from a drag.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Raw pixels, not dp. A press at (100,200) released at (110,215) moves 10 and 15, both under
     * 18, so it counts as a click.
     */
    private static final float TOLERANCE_RANGE = 18;


    public YdFloatLayout(Context context) {
        super(context);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public YdFloatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时相对本View的坐标和屏幕坐标
                this.clearAnimation();
                // Also recorded here because when a child consumes the down event, this view's
                // onTouchEvent never sees it.
                this.mTouchX = ev.getX();
                this.mTouchY = ev.getY();
                mTouchStartX = ev.getRawX();
                mTouchStartY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float mMoveX = ev.getX();
                int deltaY = (int) Math.abs(ev.getY() - mTouchY);
                int deltaX = (int) Math.abs(mMoveX - mTouchX);
                if (deltaY > mTouchSlop || deltaX > mTouchSlop) {
                    // Handles this move directly and returns true, so the parent ViewGroup
                    // intercepts: children get ACTION_CANCEL, and later events go straight to
                    // onTouchEvent.
                    return onTouchEvent(ev);
                }
                break;
        }
        // Not intercepting the down event leaves taps to the children.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // Cached on every measure pass for the clamping and snapping in onTouchEvent.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            // 获得父容器宽度，注意该方法不可在构造方法中调用，因为还没有测量父容器
            mParentWidth = ((ViewGroup) getParent()).getMeasuredWidth();
            // 获得父容器的高度
            mParentHeight = ((ViewGroup) getParent()).getMeasuredHeight();
            Log.d("FloatLayout","ParentWidth: " + mParentWidth +"，ParentHeight: "+mParentHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录按下时相对本View的坐标和屏幕坐标
                this.clearAnimation();
                mTouchX = event.getX();
                mTouchY = event.getY();
                mTouchStartX = event.getRawX();
                mTouchStartY = event.getRawY();
                break;
            // 抬起时需要区分点击和滑动
            case MotionEvent.ACTION_UP:
                final float endX = event.getRawX();
                final float endY = event.getRawY();
                // 如果是点击事件（x轴，y轴移动太小）
                if (Math.abs(endX - mTouchStartX) < TOLERANCE_RANGE && Math.abs(endY - mTouchStartY) < TOLERANCE_RANGE) {
                    performClick();
                    break;
                }
                // 设置移动动画
                float mHideHandlerX;
                // 根据View中心所在的一侧吸附到父容器边缘
                if (getX() + (mWidth >> 1) > mParentWidth >> 1) {
                    mHideHandlerX = mParentWidth - mWidth;
                    // Animates the x property via setX; y keeps where the drag left it.
                    ObjectAnimator.ofFloat(YdFloatLayout.this, "x", getX(), mHideHandlerX).setDuration(250).start();
                } else {
                    mHideHandlerX = 0;
                    ObjectAnimator.ofFloat(YdFloatLayout.this, "x", getX(), mHideHandlerX).setDuration(250).start();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 改变view的位置
                float x = getX() + event.getX() - mTouchX;
                float y = getY() + event.getY() - mTouchY;

                // x轴不能超出边界
                if (x < 0) {
                    x = 0;
                }
                // With width 200 and parent 1080, x is kept within 0..880. If the view is wider
                // than the parent, this second clamp wins and x goes negative.
                if (x > mParentWidth - mWidth) {
                    x = mParentWidth - mWidth;
                }
                // y轴不能超出边界
                if (y < 0) {
                    y = 0;
                }
                if (y > mParentHeight - mHeight) {
                    y = mParentHeight - mHeight;
                }
                // 改变组件显示位置
                setX(x);
                setY(y);
                // 刷新控件
                invalidate();
                break;

            default:
                // Other actions, such as ACTION_CANCEL, go to the default handling.
                return super.onTouchEvent(event);
        }

        // Consuming ACTION_DOWN is what brings the later move and up events here.
        return true;
    }

}
