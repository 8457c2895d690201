package com.cynenix.equchong.adapter.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cynenix.equchong.R;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.Check;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of photos (local paths or server paths); an empty entry is the cell that adds photos. One
 * photo may be marked as selected (the first of a good's pictures is its cover).
 */
public class ReportPhotoAdapter extends RecyclerBaseAdapter {
    private final List<String> photos = new ArrayList<>();
    private int selectedPosition = -1;

    public ReportPhotoAdapter(@NonNull Context context, @NonNull List list) {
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
        image.setSelected(position == selectedPosition);
        if (path.isEmpty()) {
            image.setImageResource(R.mipmap.addphoto);
        } else if (new File(path).exists()) {
            Glide.with(getContext()).load(new File(path)).into(image);
        } else {
            Glide.with(getContext()).load(Check.URL + path).into(image);
        }
    }

    public List<String> getData() {
        return photos;
    }

    public void setItems(List<String> items) {
        photos.clear();
        photos.addAll(items);
        setData(photos);
    }

    public void addItem(String path) {
        photos.add(path);
        setData(photos);
    }

    /** paths go in at position, ahead of the photos there. */
    public void addData(List<String> paths, int position) {
        photos.addAll(position, paths);
        setData(photos);
    }

    public void removeItem(int position) {
        if (position >= 0 && position < photos.size()) {
            photos.remove(position);
            setData(photos);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
