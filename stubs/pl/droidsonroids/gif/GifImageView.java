// Stand-in for android-gif-drawable's GifImageView (see GifDrawable): its picture is always
// a GifDrawable, as the app expects of a GIF view.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable == null || drawable instanceof GifDrawable ? drawable : new GifDrawable(drawable));
    }
}
