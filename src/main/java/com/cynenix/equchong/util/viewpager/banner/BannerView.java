package com.cynenix.equchong.util.viewpager.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cynenix.equchong.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image banner: pages of pictures that turn every few seconds, a row of dots for the current
 * page, and a click listener that gets the page's index.
 */
public class BannerView extends FrameLayout {
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private static final long TURN_MS = 3000;

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turner = new Turner();
    private final List<String> urls = new ArrayList<>();
    private OnBannerClickListener listener;
    private BannerSizeConfig sizeConfig;
    private int selectedDot;
    private int normalDot;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new DotUpdater());
    }

    public void setIndicatorImages(int selected, int normal) {
        selectedDot = selected;
        normalDot = normal;
    }

    public BannerView setData(List<String> imageUrls) {
        urls.clear();
        urls.addAll(imageUrls);
        return this;
    }

    public BannerView setSizeConfig(BannerSizeConfig config) {
        sizeConfig = config;
        return this;
    }

    public BannerView setListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    public int getCount() {
        return urls.size();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    /** Shows page 0 and starts turning. */
    public void start() {
        handler.removeCallbacks(turner);
        if (sizeConfig != null) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp != null) {
                lp.height = sizeConfig.height;
                setLayoutParams(lp);
            }
        }
        pager.setAdapter(new Pages());
        dots.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 6, 6, 6);
            dots.addView(dot);
        }
        showDot(0);
        if (urls.size() > 1) {
            handler.postDelayed(turner, TURN_MS);
        }
    }

    /** Taps page position, as the user would. */
    public void clickPage(int position) {
        if (listener != null) {
            listener.onBannerClick(position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turner);
        super.onDetachedFromWindow();
    }

    private void showDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            int res = i == position ? selectedDot : normalDot;
            if (res != 0) {
                ((ImageView) dots.getChildAt(i)).setImageResource(res);
            }
        }
    }

    private final class Turner implements Runnable {
        @Override
        public void run() {
            if (urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
                handler.postDelayed(this, TURN_MS);
            }
        }
    }

    private final class DotUpdater extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            showDot(position);
        }
    }

    private final class PageClick implements OnClickListener {
        private final int position;

        PageClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            clickPage(position);
        }
    }

    private final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (sizeConfig != null) {
                image.setPadding(sizeConfig.margin, 0, sizeConfig.margin, 0);
            }
            ImageLoader.loadImage(container.getContext(), urls.get(position), 0, image);
            image.setOnClickListener(new PageClick(position));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
