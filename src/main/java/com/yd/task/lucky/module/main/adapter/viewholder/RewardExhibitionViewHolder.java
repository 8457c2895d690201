/*
 * Holds the picture and name views of one product row, looked up once when the holder is built,
 * and fills them from a ProductPoJo through setData.
 */
package com.yd.task.lucky.module.main.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.R;
import com.yd.task.lucky.pojo.main.ProductPoJo;

public class RewardExhibitionViewHolder extends RecyclerView.ViewHolder {

    public ImageView picImageView;
    public TextView nameTextView;

    public RewardExhibitionViewHolder(@NonNull View itemView) {
        super(itemView);
        picImageView = itemView.findViewById(R.id.pic_iv);
        nameTextView = itemView.findViewById(R.id.name_tv);
    }

    public void setData(ProductPoJo pojo) {
        ImageLoadManager.getInstance().loadImage(pojo.url, picImageView);
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        nameTextView.setText("" + pojo.name);
    }
}
