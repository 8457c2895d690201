/*
 * Draws a bitmap scaled to the view and tints the part of it above a moving wave line, so the
 * untinted part grows upward from the bottom as a 0–100 progress value rises. setWava sets the
 * level and starts the animation. Each onDraw paints one frame and, while the line is below the
 * top edge, calls updateWave. updateWave shifts the curve's control points and invalidates again,
 * so frames keep coming until the animation flag is cleared. Size-dependent values wait for a
 * draw, because the size is read from the canvas.
 */
package evvitra.cn.game.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import evvitra.cn.game.R;

public class EvvitraGoldView extends View {
    public EvvitraGoldView(Context context) {
        this(context, null);
    }

    public EvvitraGoldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every instance gets its path, paint and bitmap
     * from initWave.
     */
    public EvvitraGoldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWave();
    }

    private Path path;
    private Paint paint;
    private long timestamp = 0;
    /**
     * Read from the canvas at the start of each onDraw; both stay 0 until the first draw.
     */
    private long viewWidth;
    private long viewHeight;
    private float centerX;

    /**
     * 是否动画中
     */
    private boolean animating = false;
    /**
     * 波浪起始点Y坐标
     **/
    private float waveY;
    /**
     * 当前水位百分比
     **/
    public int progress = 0;
    /**
     * 波浪线起始点X坐标
     */
    private float waveX;
    /**
     * 波峰顶部Y坐标
     */
    private float waveTop;
    /**
     * 波形控制点X偏移
     */
    private float waveOffset = -1;
    /**
     * 波形曲率顶点高度
     */
    private float waveCurve = -1;

    /**
     * 控制波形移动方向
     */
    private boolean forward = true;

    /**
     * 波形相位，1~4，为4时重新赋值为1
     */
    private int phase = 0;
    /**
     * 波形每次移动的步长
     */
    private int step = 1;
    Bitmap bitmap;
    private int layerId;

    /**
     * 初始化Paint
     */
    public void initWave() {
        path = new Path();
        waveTop = 30;
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.gold_color));
        // -1 marks that the view size is not known yet. The first onDraw replaces it with half the
        // width and places the cover at the level for the current progress.
        waveX = -1;

        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gold);
    }

    /**
     * 重置波浪效果
     */
    public void resetWave() {
        waveX = -1;
        progress = 0;
        waveY = 0;
        animating = false;
        invalidate();
    }

    /**
     * 停止波浪效果
     */
    public void stopWave() {
        waveY = 0;
        animating = false;
        invalidate();
    }

    /**
     * 波浪效果
     */
    public void updateWave() {
        if (!animating) {
            return;
        }
        boolean lastAdvance = forward;
        // The offset bounces between step and half the width, moving two pixels per frame. With
        // width 200 it runs 1, 3, …, 99 and then back down.
        if (!forward && waveOffset - step * 2 < step) {
            forward = true;
        }
        if (forward && waveOffset + step * 2 > viewWidth / 2) {
            forward = false;
        }
        // A change of direction advances phase; onDraw mirrors the curve on phases 2 and 3.
        if ((!lastAdvance && forward) || (lastAdvance && !forward)) {
            if (phase == 4) phase = 0;
            phase++;
        }
        // The curve height falls by 0.5 on each forward frame and rises by 0.5 on each backward
        // frame, so it swings with the offset.
        if (forward) {
            waveOffset += step * 2;
            waveCurve -= 0.5;
        } else {
            waveOffset -= step * 2;
            waveCurve += 0.5;
        }

        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        viewWidth = canvas.getWidth();
        viewHeight = canvas.getHeight();
        // This runs on the first draw after init, resetWave or setWava(0), and places the line
        // from progress. For example, progress 30 on a 200-pixel-high view gives waveY = 0.7 × 200
        // = 140.
        if (waveX == -1) {
            waveX = viewWidth / 2;
            waveY = (float) ((1 - progress * 0.01) * viewHeight);
        }
        // waveOffset starts at -1, so this seeds the sweep once with offset 1 and a curve height
        // of height/8 − 1 in integer division, e.g. 24 for height 200.
        if (waveOffset < 0) {
            waveOffset = 1;
            waveCurve = viewHeight / 8 - 1;
        }
        waveTop = viewHeight / 4;
        path.reset();


        // An offscreen layer lets the SRC_ATOP fill blend only against the bitmap, not against
        // what lies behind the view.
        layerId = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                Canvas.MATRIX_SAVE_FLAG |
                        Canvas.CLIP_SAVE_FLAG |
                        Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                        Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
                        Canvas.CLIP_TO_LAYER_SAVE_FLAG);

        canvas.drawBitmap(bitmap, null, new Rect(0, 0, (int) viewWidth, (int) viewHeight), paint);

        // SRC_ATOP keeps the bitmap's alpha, so the fill only colors pixels where the bitmap was
        // drawn.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        centerX = viewWidth / 2;
        // The path encloses the area from the top edge down to the wave line. waveY equal to the
        // height covers the whole bitmap, and waveY of 0 gives an empty shape, leaving the bitmap
        // fully visible.
        path.moveTo(0, viewHeight);
        if (waveY == viewHeight) {
            path.lineTo(viewWidth, viewHeight);
        } else if (waveY == 0) {
            path.lineTo(0, 0);
        } else {
            // 绘制波形
            if (phase > 0 && (phase % 4 == 2 || phase % 4 == 3)) {
                path.lineTo(0, waveY);
                path.cubicTo(0, waveY, waveOffset, forward ? waveY - waveCurve : waveY + waveCurve, viewWidth / 2, waveY);
                path.cubicTo(viewWidth / 2, waveY, viewWidth - waveOffset, forward ? waveY + waveCurve : waveY - waveCurve, viewWidth, waveY);
            } else {
                path.lineTo(0, waveY);
                path.cubicTo(0, waveY, waveOffset, forward ? waveY + waveCurve : waveY - waveCurve, viewWidth / 2, waveY);
                path.cubicTo(viewWidth / 2, waveY, viewWidth - waveOffset, forward ? waveY - waveCurve : waveY + waveCurve, viewWidth, waveY);
            }

        }
        path.lineTo(viewWidth, 0);
        path.lineTo(0, 0);
        path.close();

        canvas.drawPath(path, paint);
        // The mode is cleared before the next frame because the same paint draws the bitmap; under
        // SRC_ATOP on an empty layer the bitmap would not show.
        paint.setXfermode(null);
        canvas.restoreToCount(layerId);

        // Drawing drives the animation: unless the line has reached the top, updateWave asks for
        // another frame.
        if (waveY <= 0) {
            animating = false;
        } else {
            updateWave();
        }
    }

    /**
     * Progress as a fraction from 0 to 1, e.g. 40 gives 0.4.
     */
    private double level;

    /**
     * 更改进度波浪
     *
     * @param wava --百分比(0,100)
     */
    public void setWava(int wava) {
        Log.e("EvvitraGoldView", "setWava=" + wava);
        // Out-of-range and unchanged values are ignored.
        if (wava < 0 || wava > 100) {
            return;
        }
        if (this.progress == wava) {
            return;
        }
        this.progress = wava;
        Log.e("EvvitraGoldView", "start=" + wava);
        // Zero marks the line for re-placement; it then sits at the bottom edge, so the tint
        // covers the whole bitmap.
        if (wava == 0) {
            this.waveX = -1;
            this.waveY = 0;
        }

        // Full progress stops the animation and removes the tint at once.
        if (wava >= 100) {
            animating = false;
            this.waveY = 0;
            invalidate();
            return;
        }
        animating = true;
        this.level = (wava * 0.01 * 100D) / 100D;
        // This uses the last measured height, e.g. 40 on a 500-pixel view gives waveY 300. Before
        // the first draw the height is 0, and onDraw then recomputes waveY from progress.
        this.waveY = (float) ((1 - level) * this.viewHeight);
        invalidate();
    }

}
