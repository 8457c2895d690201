package com.cynenix.equchong.util.viewpager.banner;

import android.content.Context;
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
 * A picture carousel: pages of images from their addresses, a row of dots that marks the shown
 * page, a tap on a page reported with its position, and a turn to the next page every few seconds
 * once started.
 */
public class BannerView extends FrameLayout implements ViewPager.OnPageChangeListener, Runnable {
    private static final long TURN_MS = 3000;

    /** A tap on the page at position. */
    public interface OnBannerClickListener {
        void onBannerClick(int position);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final List<String> urls = new ArrayList<>();
    private int selectedDot;
    private int normalDot;
    private BannerSizeConfig sizeConfig;
    private OnBannerClickListener listener;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(dots, dotsParams);
        pager.addOnPageChangeListener(this);
    }

    /** The dot images of the shown page and of the others. */
    public BannerView setIndicatorImages(int selected, int normal) {
        selectedDot = selected;
        normalDot = normal;
        return this;
    }

    public BannerView setImageUrls(List<String> imageUrls) {
        urls.clear();
        urls.addAll(imageUrls);
        return this;
    }

    public BannerView setSizeConfig(BannerSizeConfig config) {
        sizeConfig = config;
        return this;
    }

    public BannerView setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the pages from the first and starts turning them. */
    public void start() {
        removeCallbacks(this);
        pager.setAdapter(new Pages());
        dots.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(4, 4, 4, 4);
            dots.addView(dot);
        }
        markDot(0);
        if (urls.size() > 1) {
            postDelayed(this, TURN_MS);
        }
    }

    public int getPageCount() {
        return urls.size();
    }

    /** The page view at position, once the pager has made it. */
    public View getPageAt(int position) {
        return pager.findViewWithTag(position);
    }

    private void markDot(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            int image = i == position ? selectedDot : normalDot;
            if (image != 0) {
                ((ImageView) dots.getChildAt(i)).setImageResource(image);
            }
        }
    }

    @Override
    public void run() {
        if (urls.size() > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
            postDelayed(this, TURN_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPageSelected(int position) {
        markDot(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private final class Pages extends PagerAdapter implements OnClickListener {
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
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setTag(position);
            page.setOnClickListener(this);
            if (sizeConfig != null) {
                page.setPadding(sizeConfig.margin, 0, sizeConfig.margin, 0);
            }
            ImageLoader.loadImage(getContext(), urls.get(position), 0, page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onBannerClick((Integer) v.getTag());
            }
        }
    }
}
