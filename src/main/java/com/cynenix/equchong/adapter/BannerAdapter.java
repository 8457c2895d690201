package com.cynenix.equchong.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

/** Pictures of a picture strip, one page each. */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.PictureHolder> {
    private final Activity activity;
    private final List<String> urls;

    public BannerAdapter(Activity activity, List<String> urls) {
        this.activity = activity;
        this.urls = urls;
    }

    @NonNull
    @Override
    public PictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(parent.getWidth() > 0 ? parent.getWidth()
                : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PictureHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureHolder holder, int position) {
        ImageLoader.loadImage(activity, urls.get(position), 0, (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    static final class PictureHolder extends RecyclerView.ViewHolder {
        PictureHolder(ImageView image) {
            super(image);
        }
    }
}
