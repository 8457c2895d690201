/*
 * Binds home-page commodity cards through a header-and-footer wrapper, sizing each card from the
 * screen width and loading its picture with Glide using rounded bottom corners. convert casts each
 * item and passes it to bindItemData, which fills the views and shows or hides the tv_miao label
 * according to tabType, so setTabType must be called before any row binds. A row click goes to
 * HomeClickListener, and openDetail either shows a toast or opens StoreShopDetailActivity,
 * depending on the item's intoType.
 */
package com.cynenix.equchong.adapter.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.adapter.base.HeaderAndFooterWrapper;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.HomeCandyBushBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.RoundedCornersTransform;
import com.cynenix.equchong.util.ToastUtils;

import java.util.List;

public class HomeAdapter extends HeaderAndFooterWrapper {

    public HomeAdapter(@NonNull Context context, @NonNull List mDatas) {
        super(context, mDatas);
    }

    /**
     * Recomputed on every bind from the screen width; it is kept as a field but is not read
     * anywhere else in this class.
     */
    int itemWidth;

    @SuppressLint("ResourceType")
    @Override
    protected void convert(ViewHolder holder, Object item, int position) {
        // Every list element must be a HomeCandyBushBean.DataBeanX.DataBean or this cast throws.
        bindItemData(holder, (HomeCandyBushBean.DataBeanX.DataBean) item, position);
    }

    /**
     * Must be non-null before the first bind, since bindItemData calls equals on it; "0" is the
     * only value that shows tv_miao.
     */
    String tabType;

    public void setTabType(String tabType) {

        this.tabType = tabType;
    }

    @Override
    protected ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.item_main_bottom, parent);
        return new ViewHolder(view);
    }

    @SuppressLint("ResourceType")
    protected void bindItemData(ViewHolder holder, final HomeCandyBushBean.DataBeanX.DataBean item, final int position) {
        ImageView im_shop = holder.getView(R.id.im_shop);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_candy = holder.getView(R.id.tv_candy);
        TextView tv_ycandy = holder.getView(R.id.tv_ycandy);
        LinearLayout ll_bt = holder.getView(R.id.ll_bt);
        TextView tv_content = holder.getView(R.id.tv_content);
        TextView tv_miao = holder.getView(R.id.tv_miao);
        ImageView im_status = holder.getView(R.id.im_status);



        // Half of the screen width after 35dp is taken off: on a 1080px screen where dp2px(35)
        // returns 105, each card is (1080 − 105) / 2 = 487px wide using integer division.
        itemWidth = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dp2px(35)) / 2;

        ViewGroup.LayoutParams layoutParams = im_shop.getLayoutParams();
        // Height is three quarters of the width, giving a 4:3 image, e.g. 487 × 0.75 = 365.25,
        // cast down to 365px.
        layoutParams.height = (int) (itemWidth * 0.75);
        layoutParams.width = itemWidth;
        im_shop.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams buttonLayoutParams = ll_bt.getLayoutParams();
        buttonLayoutParams.width = itemWidth;
        ll_bt.setLayoutParams(buttonLayoutParams);


        //设置圆角，可以调整具体数值
        RoundedCornersTransform transformation = new RoundedCornersTransform(getContext(),
                DensityUtil.dp2px(6));
        //设置是否有 4个位置需要处理
        transformation.setCorners(false, false, true, true);


        //第一个false 表示左上方没有圆角,第二个false 表示右上方没有圆角,
        // 第三个true 表示左下方有圆角,第四个true 表示右下方有圆角,
        RequestOptions requestOptions = new RequestOptions()
                .transform(transformation);

        Glide.with(getContext()).
                load(item.getPicture1()).
                apply(requestOptions).into(im_shop);



        if(item.getCommodityDescribe() != null)
        {
            tv_content.setText(item.getCommodityDescribe());
        }
        else
        {
            tv_content.setText("");
        }

        tv_title.setText(item.getName());
        // The candy value is shown in full, unlike the unit price below, which is cut at the dot.
        tv_candy.setText(""+item.getCandy());

        // Only the part before the first dot is kept, so a value printed as 99.5 shows as "￥99".
        String[] priceArry2 = String.valueOf(item.getUnitPrice()).split("[.]");
        tv_ycandy.setText("￥"+priceArry2[0]);
        tv_ycandy.getPaint().setFlags(tv_ycandy.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


        holder.itemView.setOnClickListener(new HomeClickListener(this, item));
        // Written as an explicit if/else so recycled rows do not keep the previous tab's
        // visibility.
        if(tabType.equals("0"))
        {
            tv_miao.setVisibility(View.VISIBLE);
        }
        else
        {
            tv_miao.setVisibility(View.GONE);
        }

        // Only sellWellFlag 1 shows im_status; every other value hides it.
        if(item.getSellWellFlag()==1)
        {
            im_status.setVisibility(View.VISIBLE);
        }
        else
        {
            im_status.setVisibility(View.GONE);
        }

    }


    public void openDetail(HomeCandyBushBean.DataBeanX.DataBean item, View view) {

        // getIntoType must return a non-null value; "2" only shows a toast, and every other value
        // opens the detail screen.
        if(item.getIntoType().equals("2"))
        {
            ToastUtils.showToast("暂未开放");
        }
        else
        {
            Intent intent = new Intent(getContext(), StoreShopDetailActivity.class);
            // The id goes out as a String extra under "commodityId", the same key CandyBushAdapter
            // uses for this activity.
            intent.putExtra("commodityId", "" + item.getId());
            getContext().startActivity(intent);
        }


    }



}
