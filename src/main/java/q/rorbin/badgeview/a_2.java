package q.rorbin.badgeview;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface a_2 {
    /**
     * The isDpValue flag goes with each float value. Read a value back with the same flag it was
     * set with, since the flag decides how the number is interpreted.
     */
    float a(boolean isDpValue);

    a_2 a(float offsetX, float offsetY, boolean isDpValue);

    a_2 a(float value, boolean isDpValue);

    a_2 a(int value);

    a_2 a(int index, float value, boolean isDpValue);

    /**
     * 设置徽章背景
     * @param badgeBackground
     * @return
     */
    a_2 a(Drawable badgeBackground);

    /**
     * 设置徽章图标
     * @param drawable  徽章图标
     * @param useSize   是否使用图标大小作为控件大小
     * @return
     */
    a_2 a(Drawable drawable, boolean useSize);

    /**
     * 设置要绑定徽章的控件
     * @param target
     * @return
     */
    a_2 a(View target);

    /**
     * 设置徽章文本
     * @param badgeText 徽章文本
     * @return
     */
    a_2 a(String badgeText);

    /**
     * 注册拖动状态改变时的监听器
     * @param listener
     * @return
     */
    a_2 a(a_3 listener);

    boolean a();

    float b(boolean isDpValue);

    a_2 b(float value, boolean isDpValue);

    a_2 b(int value);

    boolean b();

    float c(boolean isDpValue);

    a_2 c(float value, boolean isDpValue);

    a_2 c(int value);

    a_2 d(int value);

    /**
     * 设置该徽章是否可拖动
     * @param draggable true为可拖动
     */
    void d(boolean draggable);

    float e(boolean isDpValue);

    a_2 f(boolean enable);

    a_2 g(boolean enable);

    /**
     * 获取徽章背景
     * @return
     */
    Drawable getBadgeBackground();

    /**
     * 获取徽章背景颜色
     * @return
     */
    int getBadgeBackgroundColor();

    /**
     * 获取徽章控件整体内容的对齐方式
     * @return
     */
    int getBadgeGravity();

    /**
     * 获取所设置的消息数量
     * @return
     */
    int getBadgeNumber();

    /**
     * 获取所设置的徽章文本
     * @return
     */
    String getBadgeText();

    /**
     * 获取徽章文本颜色
     * @return
     */
    int getBadgeTextColor();

    /**
     * 获取当前拖动点圆心坐标
     * @return
     */
    PointF getDragCenter();

    /**
     * 获取要绑定徽章的控件
     * @return
     */
    View getTargetView();

    /**
     * 确认是否可拖动
     * @return true为可拖动
     */
    boolean isDraggable();

    /**
     * 拖动状态监听器
     */
    interface a_3 {
        // 拖动状态
        int a = 1;
        /**
         * Drag state codes 1 to 5, counting a above, are the dragState values passed to the
         * callback. Keep them distinct so a listener can tell the states apart.
         */
        int b = 2;
        int c = 3;
        int d = 4;
        int e = 5;

        /**
         * 拖动状态回调
         * @param dragState 拖动状态
         * @param badge  当前负责此次拖动的徽章
         * @param targetView 角标绑定的目标控件
         */
        void a(int dragState, a_2 badge, View targetView);
    }
}
