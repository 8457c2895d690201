/*
 * Holds the picture and name views of one reward row in a RecyclerView and fills them from a
 * ProductPoJo: the picture is loaded from its url, and the name is shown as text.
 */
package com.yd.task.lucky.newyear.module.main.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.newyear.R;
import com.yd.task.lucky.newyear.pojo.main.ProductPoJo;

public class RewardExhibitionViewHolder extends RecyclerView.ViewHolder {

    public ImageView picImageView;
    public TextView nameTextView;

    public RewardExhibitionViewHolder(@NonNull View itemView) {
        super(itemView);
        picImageView = (ImageView) itemView.findViewById(R.id.pic_iv);
        nameTextView = (TextView) itemView.findViewById(R.id.name_tv);
    }

    /**
     * Concatenating with an empty string turns a null name into the text "null" instead of
     * throwing.
     */
    public void setData(ProductPoJo pojo) {
        ImageLoadManager.getInstance().loadImage(pojo.url, picImageView);
        nameTextView.setText(pojo.name + "");
    }
}
