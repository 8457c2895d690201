/*
 * Fills a product panel for a dialog. The constructor inflates the stub, looks up the views and
 * starts an endless pulse on the submit button. setData shows the product's name, image, tip and,
 * only when a total exists, its progress. It also attaches the click listener, so the button has
 * no listener until setData runs with a product. destroy cancels the pulse.
 */
package com.yd.task.lucky.module.dialog.holder;

import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.R;
import com.yd.task.lucky.module.dialog.pojo.LuckyDialogPoJo;
import com.yd.task.lucky.pojo.main.ProductPoJo;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.Guard;

public class ProductViewHolder {

    public final TextView nameTextView;
    public final ImageView productImageView;
    public final ProgressBar progressBar;
    public final TextView progressTextView;
    public final TextView tipsTextView;
    public final Button submitButton;
    /**
     * Nulled by destroy after cancelling, so it is not final like the view fields.
     */
    public Animation shake;

    public ProductViewHolder(@NonNull View parentView) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ViewStub viewStub = parentView.findViewById(R.id.product_vs);
        // Must precede the lookups, since the views below belong to the layout this inflation
        // adds.
        viewStub.inflate();

        nameTextView = parentView.findViewById(R.id.name_tv);
        productImageView = parentView.findViewById(R.id.image_iv);
        progressBar = parentView.findViewById(R.id.progress_pb);
        progressTextView = parentView.findViewById(R.id.progress_tv);
        tipsTextView = parentView.findViewById(R.id.tips_tv);
        submitButton = parentView.findViewById(R.id.submit_btn);

        shake = AnimationUtils.loadAnimation(parentView.getContext(), R.anim.lucky_anim_scale);
        // -1 repeats forever. REVERSE makes each pass undo the previous one, giving a pulse.
        shake.setRepeatCount(-1);
        shake.setRepeatMode(Animation.REVERSE);
        submitButton.startAnimation(shake);
    }

    public void destroy() {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The null check makes a second destroy call a no-op.
        if(shake != null){
            shake.cancel();
            shake = null;
        }
    }

    /**
     * The listener arrives here rather than in the constructor.
     */
    public void setData(LuckyDialogPoJo dataPoJo, View.OnClickListener onClickListener) {
        if (this == null) {
            Guard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ProductPoJo productPoJo = dataPoJo.productPoJo;
        // Returning here also skips the listener assignment at the end, leaving the button with no
        // click handler when productPoJo is null.
        if (productPoJo == null) {
            return;
        }
        int getNumber = productPoJo.getNumber;
        int totalNumber = productPoJo.totalNumber;

        nameTextView.setText(" " + productPoJo.name + " ");
        ImageLoadManager.getInstance().loadImage(productPoJo.url, productImageView);

        // A zero total hides the bar, but progressTextView stays visible with whatever text it
        // had. With getNumber 2 and totalNumber 5, the bar fills 40% and the text reads " 2/5 ".
        if (totalNumber != 0) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(totalNumber);
            progressBar.setProgress(getNumber);
            progressTextView.setText(String.format(" %s/%s ", getNumber, totalNumber));
        } else {
            progressBar.setVisibility(View.GONE);
        }

        // Adding "" shows a null tip as "null".
        String tipsContent = dataPoJo.tip + "";
        tipsTextView.setText(tipsContent);

        // Set last, so it only happens when a product was present.
        submitButton.setOnClickListener(onClickListener);
    }

}
