/*
 * Records the down and up coordinates of a click and writes them into a tracking URL. onTouch
 * stores x and y from ACTION_DOWN and ACTION_UP events, and the setters or the four-argument
 * constructor let callers supply them directly. transform copies the URL and swaps each click
 * macro for the matching coordinate truncated to an int. The no-argument constructor starts every
 * coordinate at -999, so a macro whose point was never recorded becomes -999.
 */
package evvitra.cn.inter.javabean;

import android.view.MotionEvent;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

/**
 * @desc 监测点击参数工具类
 */
public class MonitorEvent {
    /**
     * Each coordinate holds -999 until onTouch, a setter or the four-argument constructor sets it.
     */
    private float down_x;
    private float down_y;
    private float up_x;
    private float up_y;

    /**
     * Macros that transform searches for in a URL; each one maps to exactly one coordinate field.
     */
    private static final String tag_down_x = "__CLICK_DOWN_X__";
    private static final String tag_down_y = "__CLICK_DOWN_Y__";
    private static final String tag_up_x = "__CLICK_UP_X__";
    private static final String tag_up_y = "__CLICK_UP_Y__";

    public void onTouch(MotionEvent event) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Other actions such as ACTION_MOVE or ACTION_CANCEL change nothing, so a cancelled
        // gesture keeps its down point and any earlier up point.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                down_x = event.getX();
                down_y = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                up_x = event.getX();
                up_y = event.getY();
                break;
        }

    }

    private void replace(StringBuffer sb, String oldString, String newString) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Only the first occurrence of oldString is replaced, so a second copy of the same macro
        // stays in the text; when the macro is absent the buffer is left unchanged.
        if (sb.indexOf(oldString) != -1) {
            sb.replace(sb.indexOf(oldString), sb.indexOf(oldString) + oldString.length(), newString);
        }
    }

    public MonitorEvent() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        down_x = -999;
        down_y = -999;
        up_x = -999;
        up_y = -999;
    }

    public MonitorEvent(float down_x, float down_y, float up_x, float up_y) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The -999 defaults are overwritten at once by the arguments below.
        this.down_x = -999;
        this.down_y = -999;
        this.up_x = -999;
        this.up_y = -999;
        this.down_x = down_x;
        this.down_y = down_y;
        this.up_x = up_x;
        this.up_y = up_y;
    }

    public void setDownX(float down_x) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.down_x = down_x;
    }

    public void setDownY(float down_y) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.down_y = down_y;
    }

    public void setUpX(float up_x) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.up_x = up_x;
    }

    public void setUpY(float up_y) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        this.up_y = up_y;
    }

    public float getDownX() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return down_x;
    }

    public float getDownY() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return down_y;
    }

    public float getUpX() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return up_x;
    }

    public float getUpY() {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return up_y;
    }

    /**
     * 将链接中的点击坐标宏替换为实际坐标（取整）
     */
    public String transform(String url) {
        if (this == null) {
            NullGuard.onNullInstance();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Example: with down at (120.7, 45.2), x=__CLICK_DOWN_X__&y=__CLICK_DOWN_Y__ becomes
        // x=120&y=45, because the int cast truncates toward zero, so -3.8 would become -3. A null
        // url throws here, since the StringBuffer constructor calls length on its argument.
        StringBuffer sb = new StringBuffer(url);
        replace(sb, tag_down_x, "" + (int) down_x);
        replace(sb, tag_down_y, "" + (int) down_y);
        replace(sb, tag_up_x, "" + (int) up_x);
        replace(sb, tag_up_y, "" + (int) up_y);
        return sb.toString();
    }
}
