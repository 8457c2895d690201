package evvitra.cn.game.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A game's icon or picture with rounded corners; a boutique (large) image gets larger corners.
 */
public class EvvitraRoundRectImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float radius = 12;

    public EvvitraRoundRectImageView(Context context) {
        this(context, null);
    }

    public EvvitraRoundRectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap; large ones get 24 px corners, others 12 px. */
    public void setImage(Bitmap bitmap, boolean large) {
        radius = large ? 24 : 12;
        setImageBitmap(bitmap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
