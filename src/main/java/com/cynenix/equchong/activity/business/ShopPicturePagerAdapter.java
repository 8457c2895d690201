package com.cynenix.equchong.activity.business;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cynenix.equchong.R;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

/** The goods' pictures, one a page. */
class ShopPicturePagerAdapter extends PagerAdapter {
    private final List<String> pictures;

    ShopPicturePagerAdapter(List<String> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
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
        ImageLoader.loadImage(container.getContext(), pictures.get(position), R.mipmap.image_picture_loading, image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
