package com.cynenix.equchong.adapter.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A grid of picked photo paths; an empty path is the cell that adds photos. */
public class FeedBackNewsPhotoAdapter extends RecyclerBaseAdapter {
    private final List<String> photos = new ArrayList<>();

    public FeedBackNewsPhotoAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
        for (Object o : list) {
            photos.add((String) o);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(R.layout.item_photo, parent));
    }

    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        ImageView image = holder.getView(R.id.im_photo);
        String path = (String) item;
        if (path.isEmpty()) {
            image.setImageResource(R.mipmap.addphoto);
        } else {
            Glide.with(getContext()).load(new File(path)).into(image);
        }
    }

    public List<String> getList() {
        return photos;
    }

    public void addItem(String path) {
        photos.add(path);
        setData(photos);
    }

    /** paths go in at position, ahead of the photos there. */
    public void addItems(List<String> paths, int position) {
        photos.addAll(position, paths);
        setData(photos);
    }

    public void removeItem(int position) {
        if (position >= 0 && position < photos.size()) {
            photos.remove(position);
            setData(photos);
        }
    }
}
