/*
 * Binds each collected product into a favourites row: image, name, candy amount, struck-through
 * unit price, description and the viGq/viXj overlay. Tapping the row opens the product detail
 * screen by commodity id. Tapping delete forwards the row's position and collect id to the
 * AdapterView.OnItemClickListener, and the listener does the actual removal. compareTime is a
 * standalone helper that orders two formatted times.
 */
package com.cynenix.equchong.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.business.StoreShopDetailActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.CollectionListBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.image.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CollectionAdapter extends RecyclerBaseAdapter {

    /**
     * Serves as the delete callback; onDelete shows how its arguments are filled.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    public CollectionAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflateView(R.layout.item_collection, parent));
    }

    @SuppressLint("ResourceType")
    @Override
    protected void bindData(ViewHolder holder, Object item, int position) {
        // The unchecked cast requires every list element to be a
        // CollectionListBean.DataBean.ListBean.
        bindItem(holder, (CollectionListBean.DataBean.ListBean) item,position);
    }

    @SuppressLint("ResourceType")
    protected void bindItem(ViewHolder holder, CollectionListBean.DataBean.ListBean item, int position) {

        TextView name = holder.getView(R.id.name);
        ImageView imShop = holder.getView(R.id.im_shop);
        AppCompatTextView currency = holder.getView(R.id.currency);
        AppCompatTextView yprice = holder.getView(R.id.yprice);
        TextView delete = holder.getView(R.id.tv_del);
        View viGq = holder.getView(R.id.vi_gq);
        TextView viXj = holder.getView(R.id.vi_xj);
        RelativeLayout rlAll = holder.getView(R.id.rl_all);
        TextView content = holder.getView(R.id.tv_content);

        ImageLoader.loadRoundedImage(getContext(), item.getPicture1(),
                DensityUtil.dp2px(100), DensityUtil.dp2px(100), imShop, DensityUtil.dp2px(4));
        name.setText(item.getName());

        // Concatenating with "" turns the candy amount into text; a bare int passed to setText
        // would be read as a string resource id.
        currency.setText(item.getCandy()+"");
        // The unit price gets a currency sign and is struck through below; setting the flag again
        // on a recycled view changes nothing.
        yprice.setText("￥"+item.getUnitPrice());
        // A null description becomes empty text, so a recycled row does not keep its previous
        // item's description.
        if(item.getCommodityDescribe()==null){
            content.setText("");
        }else{
            content.setText(item.getCommodityDescribe());
        }
        // Adds the strike-through flag to the paint's existing flags.
        yprice.getPaint().setFlags(yprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The lambda captures the position and item from this bind.
        delete.setOnClickListener(v -> onDelete(position, item, v));

        // underType 1 shows both viGq and viXj. Any other value hides them, which also resets rows
        // that are recycled from an off-shelf item.
        if (item.getUnderType() == 1) {
            viGq.setVisibility(View.VISIBLE);
            viXj.setVisibility(View.VISIBLE);
        }else{
            viGq.setVisibility(View.GONE);
            viXj.setVisibility(View.GONE);
        }
        rlAll.setOnClickListener(v -> openDetail(item, v));
    }


    // 开始时间和结束时间的格式应该是 "yyyy-MM-dd HH:mm" 的格式; 一般传入开始和结束时间.
    public int compareTime(String startTime, String endTime) {
        // The pattern is strict enough that text not matching it makes parse throw, which lands in
        // the catch below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1;
        Date date2;
        try {
            date1 = sdf.parse(startTime);
            date2 = sdf.parse(endTime);
            // Result codes: 1 when the end is earlier than the start, 2 when they are equal and 3
            // when the end is later. Example: an end one minute after the start returns 3.
            if (date2.getTime() < date1.getTime()) {
                return 1;
            } else if (date2.getTime() == date1.getTime()) {
                return 2;
            } else if (date2.getTime() > date1.getTime()) {
                return 3;
            }
        } catch (Exception e) {
            // Any exception during parsing yields 0, so 0 means the two times could not be
            // compared.
            return 0;
        }
        return 0;
    }
    public void onDelete(int index, CollectionListBean.DataBean.ListBean item, View view) {
        if (itemClickListener != null) {
            // Parent and view are passed as null, the row index goes in as position and the
            // collect id fills the id argument, so the listener can rely only on position and id.
            itemClickListener.onItemClick(null, null, index, item.getCollectId());
        }
    }
    public void openDetail(CollectionListBean.DataBean.ListBean item, View view) {
        Intent intent=new Intent(getContext(), StoreShopDetailActivity.class);
        // The id is passed as a String extra named commodityId.
        intent.putExtra("commodityId",""+item.getId());
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the adapter holds a
        // non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

}
