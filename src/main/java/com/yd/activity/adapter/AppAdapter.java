/*
 * Lists app-launch reward entries in a RecyclerView, each row showing the reward amount with the
 * current currency, the app's name, icon and description, and an open button. Binding attaches one
 * click handler, built per row, to both the row and its button. A tap shows a reward dialog, then
 * fires an ACTION_VIEW intent for the row's deep link if some activity can handle it. If that
 * launch succeeds, the task is reported and the item is marked open. The list is then rebound, so
 * the row turns disabled and shows the claimed label "已领取".
 */
package com.yd.activity.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yd.activity.R;
import com.yd.activity.activity.BaseCustomActivity;
import com.yd.activity.adapter.holder.AppViewHolder;
import com.yd.base.dialog.HDRewardDialogFragment;
import com.yd.base.helper.HDDataStorage;
import com.yd.base.helper.HDHttpDataStorage;
import com.yd.base.pojo.ad.AdPoJo;
import com.yd.base.pojo.app.AppPoJo;
import com.yd.base.pojo.sign.EventSuccessPoJo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppViewHolder> {
    /**
     * Shared by binding and by the click handlers, which read and write it by bound position;
     * addItem and clear do not notify, so the caller must refresh the view after changing it.
     */
    private List<AppPoJo> appPoJos = new ArrayList<>();

    public void addItem(AppPoJo appPoJo) {
        appPoJos.add(appPoJo);
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item root's own layout_ attributes are not applied
        // against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.hd_item_application, null);

        return new AppViewHolder(view);
    }

    /**
     * The position and deep link are fixed when the row is bound, so a handler reads whatever item
     * sits at that index when it is tapped.
     */
    private View.OnClickListener appOnClickListener(AppViewHolder holder, String deepLink, int position) {

        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPoJo appPoJo = appPoJos.get(position);
                WeakReference<BaseCustomActivity> baseActivityWeakReference;
                // Casting the context means this adapter must be shown inside a
                // BaseCustomActivity; any other host throws ClassCastException on tap.
                baseActivityWeakReference = new WeakReference<>((BaseCustomActivity) holder.itemView.getContext());

                EventSuccessPoJo eventSuccessPoJo = new EventSuccessPoJo();
                eventSuccessPoJo.reward = appPoJo.getReward();
                // The same media id is copied to both the banner field and the native field of the
                // nested AdPoJo.
                eventSuccessPoJo.bannerMedia = appPoJo.getMediaId();
                AdPoJo adPoJo = new AdPoJo();
                adPoJo.nativeMedia = appPoJo.getMediaId();
                eventSuccessPoJo.adPoJo = adPoJo;

                HDRewardDialogFragment dialogFragment = new HDRewardDialogFragment();
                WeakReference<HDRewardDialogFragment> dialog = new WeakReference<>(dialogFragment);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CCyQ8U^#N8qioi", eventSuccessPoJo);
                // The dialog is shown before the intent is tried, so it appears even when no app
                // can open the link.
                dialogFragment.showDialog(baseActivityWeakReference.get().getSupportFragmentManager(), bundle);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets the target app start in its own task rather than on top of this
                // one.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(deepLink));

                if (holder.itemView.getContext() != null) {
                    try {
                        //判断系统中是否有app可以接受自定义的url scheme
                        if (intent.resolveActivity(baseActivityWeakReference.get().getPackageManager()) != null) {
                            // Only after a successful startActivity is the task reported (type 1,
                            // "deep") and the item marked open; if startActivity throws, the catch
                            // below runs and the item stays unopened.
                            baseActivityWeakReference.get().startActivity(intent);
                            new HDHttpDataStorage().requestVideoReport(1, appPoJo.getTaskId(), "deep", null);
                            appPoJo.setOpen(true);
                            // Writes the same, now-open, object back at its index.
                            appPoJos.set(position, appPoJo);
                        }
                    } catch (Exception e) {
                        // Any exception from the launch or the report is shown as a short toast
                        // with its message.
                        Toast.makeText(holder.itemView.getContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                // Runs whether or not the launch happened, so every row is rebound.
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        if (appPoJos == null) return;
        AppPoJo appPoJo = appPoJos.get(position);
        if (appPoJo == null) return;
        // An opened item disables its tag, row and button, so it cannot be tapped again after the
        // rebind.
        holder.tagTextView.setEnabled(!appPoJo.isOpen());
        holder.itemView.setEnabled(!appPoJo.isOpen());
        holder.openAppButton.setEnabled(!appPoJo.isOpen());
        // For example, a reward of 50 with currency X gives "+50 X".
        String tagText = "+" + appPoJo.getReward() + " " + HDDataStorage.getInstance().getCurrency();
        holder.tagTextView.setText(tagText);
        // Shows "已领取" (claimed) once opened, otherwise "打开应用" (open app).
        holder.openAppButton.setText(appPoJo.isOpen() ? "已领取" : "打开应用");
        holder.descTextView.setText(appPoJo.getDesc());
        holder.iconImageView.setImageDrawable(appPoJo.getIcon());
        holder.nameTextView.setText(appPoJo.getName());

        holder.itemView.setOnClickListener(appOnClickListener(holder, appPoJo.getDeepLink(), position));
        // Row and button each get their own handler instance, but both run the same logic.
        holder.openAppButton.setOnClickListener(appOnClickListener(holder, appPoJo.getDeepLink(), position));
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply the current positions, so they change whenever items shift.
        return position;
    }

    @Override
    public int getItemCount() {
        return appPoJos != null ? appPoJos.size() : 0;
    }

    /**
     * Does not notify; the caller must refresh afterward.
     */
    public void clear() {
        this.appPoJos.clear();
    }

    public AppPoJo getItemObj(int position) {
        return appPoJos.get(position);
    }
}
