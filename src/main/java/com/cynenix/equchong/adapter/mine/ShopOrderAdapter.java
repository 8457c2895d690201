/*
 * Shows merchant orders as item_shoporder rows. bindData casts each item to
 * ShopOrderBean.ListBean, and bindItem fills in buyer, commodity and price text, then lets the
 * order type and commodity kind decide the status label, colour, divider lines, address block and
 * action buttons. Each action button, and the order-number row, either starts an activity with
 * bean fields as String extras or copies text. DispatchActivity serves both first dispatch and
 * logistics changes; its "type" extra tells the two apart.
 */
package com.cynenix.equchong.adapter.mine;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.announcement.CarouselActivity;
import com.cynenix.equchong.activity.mine.ChangeAddressActivity;
import com.cynenix.equchong.activity.mine.DispatchActivity;
import com.cynenix.equchong.adapter.base.RecyclerBaseAdapter;
import com.cynenix.equchong.adapter.base.ViewHolder;
import com.cynenix.equchong.model.ShopOrderBean;
import com.cynenix.equchong.util.DensityUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.cynenix.equchong.util.image.ImageLoader;

import java.util.List;

/**
 * 商户订单
 */

public class ShopOrderAdapter extends RecyclerBaseAdapter {
    public ShopOrderAdapter(@NonNull Context context, @NonNull List list) {
        super(context, list);
    }

    @Override
    @SuppressLint("ResourceType")
    protected void bindData(ViewHolder viewHolder, Object item, int position) {
        // The list must hold only ShopOrderBean.ListBean elements, or this cast throws
        // ClassCastException.
        ShopOrderBean.ListBean bean = (ShopOrderBean.ListBean) item;
        bindItem(viewHolder, bean, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // createItemViewHolder ignores viewType, so every row uses the same layout.
        return createItemViewHolder(parent, viewType);
    }

    @SuppressLint("ResourceType")
    protected void bindItem(ViewHolder h, ShopOrderBean.ListBean bean, int pos) {
        TextView fastaddress = h.getView(R.id.tv_fastaddress);
        TextView changenum = h.getView(R.id.changenum);
        TextView change_wl = h.getView(R.id.tv_changewl);
        TextView change_address = h.getView(R.id.tv_changeaddress);
        TextView send = h.getView(R.id.tv_send);
        RelativeLayout rl_address = h.getView(R.id.rl_address);
        TextView status = h.getView(R.id.tv_status);
        TextView address = h.getView(R.id.tv_address);
        View vi_lines1 = h.getView(R.id.vi_lines1);
        View vi_lines2 = h.getView(R.id.vi_lines2);
        TextView ordernum = h.getView(R.id.ordernum);
        TextView name = h.getView(R.id.name);
        TextView candy = h.getView(R.id.candy);
        TextView price = h.getView(R.id.yprice);
        ImageView image = h.getView(R.id.im_shop);
        TextView tv_name = h.getView(R.id.tv_name);
        TextView tv_phone = h.getView(R.id.tv_phone);
        TextView tv_content = h.getView(R.id.tv_content);
        LinearLayout ll_ordernum = h.getView(R.id.ll_ordernum);
        ImageView im_miao = h.getView(R.id.im_miao);


        //快递
        fastaddress.setOnClickListener(v -> {
            // Listeners are attached for every order type, even on buttons the switch below hides.
            // A hidden button can't be tapped, so no per-type guard is needed here.
            openExpressTracking(bean, v);
        });
        //发货
        send.setOnClickListener(v -> {
            openDispatch(bean, v);
        });
        //换地址
        change_address.setOnClickListener(v -> {
            openChangeAddress(bean, v);
        });
        //换物流
        change_wl.setOnClickListener(v -> {
            openLogistics(bean, v);
        });
        // copyText later strips this label from the displayed text before copying. If the prefix
        // wording changes, the replace call in copyText has to change with it, or the label ends
        // up on the clipboard.
        ordernum.setText("订单编号 " + bean.getOrderId());
        // changenum is hidden up front for every order, and no branch below makes it visible
        // again.
        changenum.setVisibility(View.GONE);
        name.setText(bean.getCommodityName());
        // The candy amount is shown with a text suffix; string concatenation turns the number into
        // text.
        candy.setText(bean.getCommodityCandy() + "糖豆");
        //原价
        price.setText("￥" + bean.getCommodityPrice());
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags and only adds the
        // strike through the original price. Every row wants the flag, so it doesn't matter that
        // it stays set on recycled rows.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //图片
        ImageLoader.loadRoundedImage(getContext(), bean.getCommodityPicture(), DensityUtil.dp2px(90), DensityUtil.dp2px(90), image, DensityUtil.dp2px(5));
        tv_name.setText("买家：" + bean.getUserName());
        tv_phone.setText("电话：" + bean.getUserPhone());
        // Region and address are joined with no separator, so region "A" and address "B" show as
        // "地址：AB".
        address.setText("地址：" + bean.getUserRegion() + bean.getUserAddr());
        // A null information field is replaced by empty text, so a recycled row never keeps the
        // previous order's description.
        if (bean.getCommodityInformation() == null) {
            tv_content.setText("");
        } else {
            tv_content.setText(bean.getCommodityInformation());

        }

        // The order type drives the layout. 0 (not written off), 1 (written off) and 2 (expired)
        // show only the first divider, with no address or buttons. 3 (awaiting shipment) shows the
        // second divider, the address, change-address and send. 4 (shipped) and 5 (completed)
        // branch on commodity kind. An order type outside 0 to 5 matches no case, so these views
        // keep the state the recycled row had last.
        switch (bean.getOrderType()) {
            case 0:
                vi_lines2.setVisibility(View.GONE);
                vi_lines1.setVisibility(View.VISIBLE);
                status.setText("未核销");
                status.setTextColor(getContext().getResources().getColor(R.color.text_color_my_shape_version_two));
                changenum.setVisibility(View.GONE);
                change_wl.setVisibility(View.GONE);
                change_address.setVisibility(View.GONE);
                send.setVisibility(View.GONE);
                rl_address.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                break;
            case 1:
                vi_lines2.setVisibility(View.GONE);
                vi_lines1.setVisibility(View.VISIBLE);
                status.setText("已核销");
                status.setTextColor(getContext().getResources().getColor(R.color.text_color_item_version_two));
                changenum.setVisibility(View.GONE);
                change_wl.setVisibility(View.GONE);
                change_address.setVisibility(View.GONE);
                send.setVisibility(View.GONE);
                rl_address.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                changenum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 2:
                vi_lines2.setVisibility(View.GONE);
                vi_lines1.setVisibility(View.VISIBLE);
                status.setText("已失效");
                status.setTextColor(getContext().getResources().getColor(R.color.text_color_item_version_two));
                changenum.setVisibility(View.GONE);
                change_wl.setVisibility(View.GONE);
                change_address.setVisibility(View.GONE);
                send.setVisibility(View.GONE);
                rl_address.setVisibility(View.GONE);
                address.setVisibility(View.GONE);
                changenum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                break;
            case 3:
                vi_lines2.setVisibility(View.VISIBLE);
                vi_lines1.setVisibility(View.GONE);
                status.setText("待发货");
                status.setTextColor(getContext().getResources().getColor(R.color.text_color_my_shape_version_two));
                changenum.setVisibility(View.GONE);
                change_wl.setVisibility(View.GONE);
                change_address.setVisibility(View.VISIBLE);
                send.setVisibility(View.VISIBLE);
                rl_address.setVisibility(View.GONE);
                address.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Commodity kind 2 gets the plain layout even after shipping: no address block and
                // no logistics control. changenum isn't touched here, but the reset before the
                // switch has already hidden it.
                if (bean.getCommodityKind() == 2) {
                    vi_lines2.setVisibility(View.GONE);
                    vi_lines1.setVisibility(View.VISIBLE);
                    status.setText("已发货");
                    status.setTextColor(getContext().getResources().getColor(R.color.text_color_my_shape_version_two));
                    change_wl.setVisibility(View.GONE);
                    change_address.setVisibility(View.GONE);
                    send.setVisibility(View.GONE);
                    rl_address.setVisibility(View.GONE);
                    address.setVisibility(View.GONE);
                } else {
                    // Other kinds show both dividers, the address block and the change-logistics
                    // button. openLogistics still refuses once sendFlag is 1, even though the
                    // button is visible.
                    vi_lines2.setVisibility(View.VISIBLE);
                    vi_lines1.setVisibility(View.VISIBLE);
                    status.setText("已发货");
                    status.setTextColor(getContext().getResources().getColor(R.color.text_color_my_shape_version_two));
                    changenum.setVisibility(View.GONE);
                    change_wl.setVisibility(View.VISIBLE);
                    change_address.setVisibility(View.GONE);
                    send.setVisibility(View.GONE);
                    rl_address.setVisibility(View.VISIBLE);
                    address.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // A completed order never offers an action button. Commodity kind decides only
                // whether the second divider and address block stay visible.
                if (bean.getCommodityKind() == 2) {
                    vi_lines2.setVisibility(View.GONE);
                    vi_lines1.setVisibility(View.VISIBLE);
                    status.setText("已完成");
                    status.setTextColor(getContext().getResources().getColor(R.color.text_color_item_version_two));
                    changenum.setVisibility(View.GONE);
                    change_wl.setVisibility(View.GONE);
                    change_address.setVisibility(View.GONE);
                    send.setVisibility(View.GONE);
                    rl_address.setVisibility(View.GONE);
                    address.setVisibility(View.GONE);
                } else {
                    vi_lines2.setVisibility(View.VISIBLE);
                    vi_lines1.setVisibility(View.VISIBLE);
                    status.setText("已完成");
                    status.setTextColor(getContext().getResources().getColor(R.color.text_color_item_version_two));
                    changenum.setVisibility(View.GONE);
                    change_wl.setVisibility(View.GONE);
                    change_address.setVisibility(View.GONE);
                    send.setVisibility(View.GONE);
                    rl_address.setVisibility(View.VISIBLE);
                    address.setVisibility(View.VISIBLE);
                }
                break;
        }
        // A tap anywhere on the order-number row copies the number. It is read back from the
        // ordernum TextView text, not from the bean.
        ll_ordernum.setOnClickListener(v -> {
            copyText(ordernum, v);
        });
        // commodityType 1 shows the im_miao badge; any other value hides it.
        if (bean.getCommodityType() == 1) {
            im_miao.setVisibility(View.VISIBLE);
        } else {
            im_miao.setVisibility(View.GONE);
        }
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This single layout is what every bindItem lookup expects; each R.id fetched there must
        // exist in item_shoporder.
        View itemView = inflateView(R.layout.item_shoporder, parent);
        return new ViewHolder(itemView);
    }

    /**
     * 查看快递
     */
    public void openExpressTracking(ShopOrderBean.ListBean bean, View view) {
        // Opens CarouselActivity with a "url" extra: a public express-tracking query whose com and
        // nu parameters are the bean's express symbol and express number.
        Intent intent = new Intent(getContext(), CarouselActivity.class);
        intent.putExtra("url", "http://www.kuaidi100.com/chaxun?com=" + bean.getExpressSymbol() + "&nu=" + bean.getExpressNum());
        getContext().startActivity(intent);
    }

    /**
     * 发货
     */
    public void openDispatch(ShopOrderBean.ListBean bean, View view) {
        // Type "1" starts DispatchActivity in first-dispatch mode. openLogistics uses the same
        // screen with "2" and the current express details. Both send getOrderId() as "orderid" and
        // getId() as "id".
        Intent intent = new Intent(getContext(), DispatchActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("orderid", bean.getOrderId() + "");
        intent.putExtra("id", bean.getId() + "");
        getContext().startActivity(intent);
    }


    /**
     * 换地址
     */
    public void openChangeAddress(ShopOrderBean.ListBean bean, View view) {
        Intent intent = new Intent(getContext(), ChangeAddressActivity.class);
        // Unlike the dispatch entries, the "orderid" extra here carries getId(), not getOrderId().
        // The buyer's current name, phone, region and address are sent with it.
        intent.putExtra("orderid", bean.getId() + "");
        intent.putExtra("name", bean.getUserName());
        intent.putExtra("phone", bean.getUserPhone() + "");
        intent.putExtra("city", bean.getUserRegion());
        intent.putExtra("address", bean.getUserAddr());
        getContext().startActivity(intent);
    }

    /**
     * 换物流
     */
    public void openLogistics(ShopOrderBean.ListBean bean, View view) {
        // When sendFlag is 1, a toast says the shipment is over 24 hours old and logistics can no
        // longer be changed. The method then returns without starting anything.
        if (bean.getSendFlag() == 1) {
            ToastUtils.showToast("发货已超24小时，不能再修改物流");
            return;
        }
        Intent intent = new Intent(getContext(), DispatchActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("orderid", bean.getOrderId() + "");
        // Appending an empty string turns the express number and company into String extras,
        // whatever type the getters return.
        intent.putExtra("expressNum", bean.getExpressNum() + "");
        intent.putExtra("expressCom", bean.getExpressCom() + "");
        intent.putExtra("id", bean.getId() + "");
        getContext().startActivity(intent);
    }

    /**
     * Puts the order number of the TextView on the system clipboard as plain text labelled "Label"
     * (the first commit copied the "订单编号 " label with it).
     */
    public void copyText(TextView tv, View viev) {
        // The copied text is the displayed string with "订单编号" removed and then trimmed, so "订单编号
        // 12345" becomes "12345". That undoes the prefix bindItem added.
        ToastUtils.showToast("复制成功");
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", tv.getText().toString().replace("订单编号", "").trim());
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

}
