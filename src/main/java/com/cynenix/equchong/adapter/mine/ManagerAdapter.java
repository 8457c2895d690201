/*
 * Shows each managed item of a merchant as one item_shopmanager row. bindData casts the list item
 * to a ShopManagerBean.ListBean, and bindItem turns the bean's examine flag and allow-flags into
 * view visibility, then fills in the text. Edit, resubmit and banner buttons start AddShopActivity
 * or AddBannerActivity and pass the item id as a String extra. Delete and take-down instead send
 * the row position to an ActionListener registered through setListener, so those two buttons do
 * nothing until a listener is set. Every visibility is set on both sides of each check, so a
 * recycled row never keeps a state from its last item.
 */
package com.cynenix.equchong.adapter.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.mine.AddBannerActivity;
import com.cynenix.equchong.activity.mine.AddShopActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.ShopManagerBean;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

/**
 * 商户管理
 */

public class ManagerAdapter extends RecyclerBaseAdapter {
    public ManagerAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void bindData(ViewHolder viewHolder, Object item, int position) {
        // The list must hold only ShopManagerBean.ListBean elements; any other element type makes
        // this cast throw ClassCastException.
        ShopManagerBean.ListBean bean = (ShopManagerBean.ListBean) item;
        bindItem(viewHolder, bean, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same row, because createItemViewHolder ignores its viewType
        // argument.
        return createItemViewHolder(parent, viewType);
    }

    @SuppressLint("ResourceType")
    protected void bindItem(ViewHolder h, ShopManagerBean.ListBean bean, int pos) {
        ImageView im_shop = h.getView(R.id.im_shop);
        ImageView im_status = h.getView(R.id.im_status);
        TextView tv_status = h.getView(R.id.tv_status);
        TextView sales = h.getView(R.id.sales);
        TextView delete = h.getView(R.id.delete);
        TextView under = h.getView(R.id.under);
        TextView submit = h.getView(R.id.submit);
        TextView name = h.getView(R.id.name);
        TextView content = h.getView(R.id.content);
        TextView candy = h.getView(R.id.candy);
        ImageLoader.loadImage(getContext(), bean.getPicture1(), 0, im_shop);
        TextView banner = h.getView(R.id.banner);
        TextView change = h.getView(R.id.change);

        // The examine flag picks the status badge. 0 shows the orange under-review badge and 2 the
        // red failed badge, and both hide the sales line. 1 and any other value hide the badge and
        // show sales instead.
        switch (bean.getExamineFlag()) {
            case 0:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("审核中");
                sales.setVisibility(View.GONE);
                tv_status.setBackgroundResource(R.drawable.border_f5aa0d_r2);
                tv_status.setTextColor(getContext().getResources().getColor(R.color.color_F5AA0D));
                break;
            case 1:
                tv_status.setVisibility(View.GONE);
                sales.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("审核失败");
                sales.setVisibility(View.GONE);
                tv_status.setBackgroundResource(R.drawable.border_ff413f_r2);
                tv_status.setTextColor(getContext().getResources().getColor(R.color.color_ff413f));
                break;
            default:
                tv_status.setVisibility(View.GONE);
                sales.setVisibility(View.VISIBLE);
        }
        // Delete is hidden only when allowDel is exactly 0, so any other value (2, -1 and so on)
        // shows it. The flags below are the other way round: each shows its button only on exactly
        // 1.
        if (bean.getAllowDel() == 0) {
            delete.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.VISIBLE);
        }

        if (bean.getAllowRack() == 1) {
            under.setVisibility(View.VISIBLE);
        } else {
            under.setVisibility(View.GONE);
        }

        // A type of 1 shows the im_status marker image; every other type hides it.
        if (bean.getType() == 1) {
            im_status.setVisibility(View.VISIBLE);
        } else {
            im_status.setVisibility(View.GONE);
        }

        if (bean.getAllowCarousel() == 1) {
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }
        if (bean.getAllowEdit() == 1) {
            submit.setVisibility(View.VISIBLE);
        } else {
            submit.setVisibility(View.GONE);
        }
        if (bean.getAllowResubmit() == 1) {
            change.setVisibility(View.VISIBLE);
        } else {
            change.setVisibility(View.GONE);
        }

        // Concatenating an empty string makes the value text whatever its type, so setText gets a
        // CharSequence rather than a number it could treat as a resource id.
        candy.setText(bean.getCandy() + "");
        name.setText(bean.getName());
        content.setText(bean.getCommodityDescribe());
        sales.setText("销量:" + bean.getSold() + "   " + "剩余:" + bean.getSurplus());
        // The listeners are replaced on every bind, so each lambda captures the bean and position
        // of the item this row currently shows.
        banner.setOnClickListener(v -> {
            openBannerSetting(bean, v);
        });
        delete.setOnClickListener(v -> {
            onDeleteClick(pos, v);
        });
        under.setOnClickListener(v -> {
            onUnderClick(pos, v);
        });
        submit.setOnClickListener(v -> {
            openEditShop(bean, v);
        });
        change.setOnClickListener(v -> {
            openShopDetail(bean, v);
        });

    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflateView(R.layout.item_shopmanager, parent);
        return new ViewHolder(itemView);
    }

    /**
     * 编辑商品
     */
    public void openEditShop(ShopManagerBean.ListBean bean, View view) {
        // The id is sent as a String under "arg2". With no "type" extra, this is the entry that
        // openShopDetail sets apart by adding type "1".
        Intent intent = new Intent(getContext(), AddShopActivity.class);
        intent.putExtra("arg2", bean.getId() + "");
        getContext().startActivity(intent);
    }

    /**
     * 以 type=1 打开商品编辑页
     */
    public void openShopDetail(ShopManagerBean.ListBean bean, View view) {
        // Same target activity and "arg2" id extra as openEditShop; the added "type" extra is the
        // only thing that tells AddShopActivity which entry was used.
        Intent intent = new Intent(getContext(), AddShopActivity.class);
        intent.putExtra("arg2", bean.getId() + "");
        intent.putExtra("type", "1");
        getContext().startActivity(intent);
    }

    /**
     * 图片轮播
     */
    public void openBannerSetting(ShopManagerBean.ListBean bean, View view) {
        // The banner screen gets the id under "id", not under "arg2" as both AddShopActivity
        // entries do.
        Intent intent = new Intent(getContext(), AddBannerActivity.class);
        intent.putExtra("id", bean.getId() + "");
        getContext().startActivity(intent);
    }


    /**
     * Null until setListener is called. onDeleteClick and onUnderClick check it, so taps that come
     * before registration are ignored.
     */
    private ActionListener listener;

    /**
     * Callbacks for row actions the adapter leaves to its owner. Each gets the position that was
     * captured when the row was last bound.
     */
    public interface ActionListener {
        void onDelete(int position);

        void onUnder(int position);
    }

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public ManagerAdapter setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Passes the bound position to onDelete when a listener is registered, and otherwise does
     * nothing.
     */
    public void onDeleteClick(int position, View view) {
        if (this.listener != null) {
            this.listener.onDelete(position);
        }
    }

    /**
     * Passes the bound position to onUnder when a listener is registered, and otherwise does
     * nothing.
     */
    public void onUnderClick(int position, View view) {
        if (this.listener != null) {
            this.listener.onUnder(position);
        }

    }
}
