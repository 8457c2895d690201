/*
 * Fills the add-shop form of AddShopActivity from a shop-detail HTTP response. On success it reads
 * the return code, and for code "1" it turns the data part into an AddShopBean with Gson and
 * stores it on the activity. It then copies non-empty picture URLs into the activity's picture
 * list and the app-wide AppConfig.detailPictures, fills the form's views and fields, picks the
 * title from the review state, and sets the shared AppConfig.readOnly flag before locking inputs.
 * Any other code shows the server message as a toast. Errors go to the base class.
 */
package com.cynenix.equchong.activity.mine;

import android.view.View;
import android.app.Activity;

import com.google.gson.Gson;
import com.cynenix.equchong.R;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.http.BaseHttpCallback;
import com.cynenix.equchong.model.AddShopBean;
import com.cynenix.equchong.model.ReturnValue;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.ToastUtils;

import java.util.ArrayList;

import f.f.a.j.g_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class AddShopDetailCallback extends BaseHttpCallback {
    /**
     * Activity whose fields and views every success step writes into; the callback keeps this
     * reference for its whole life.
     */
    final AddShopActivity activity;

    AddShopDetailCallback(AddShopActivity addShopActivity, Activity activity2, String str) {
        super(activity2, str);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = addShopActivity;
    }

    @Override
    public void onError(g_2<String> httpResponse) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // Adds nothing of its own, so error handling is exactly what BaseHttpCallback does.
        super.onError(httpResponse);
    }

    @Override
    public void onSuccess(g_2<String> httpResponse) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // The code comes from the generic return wrapper, and only "1" leads into the
            // form-filling branch.
            ReturnValue parseReturnValue = JsonUtil.parseReturnValue(httpResponse.a());
            String code = parseReturnValue.getCode();
            if (code.equals("1")) {
                // Replaces the activity's bean on every successful call. If getInfo() is null, the
                // next line throws, the catch below prints the stack trace, and every later step
                // is skipped.
                this.activity.addShopBean = new Gson().fromJson(parseReturnValue.getData(), AddShopBean.class);
                // Empty strings mark unused picture slots and are skipped. Found URLs are appended
                // to whatever the list already holds, because it is not cleared here, so at most
                // three are added per call.
                if (!this.activity.addShopBean.getInfo().getPicture1().equals("")) {
                    this.activity.getPictureList().add(this.activity.addShopBean.getInfo().getPicture1());
                }
                if (!this.activity.addShopBean.getInfo().getPicture2().equals("")) {
                    this.activity.getPictureList().add(this.activity.addShopBean.getInfo().getPicture2());
                }
                if (!this.activity.addShopBean.getInfo().getPicture3().equals("")) {
                    this.activity.getPictureList().add(this.activity.addShopBean.getInfo().getPicture3());
                }
                // Up to five detail picture URLs go into the static AppConfig.detailPictures,
                // which other screens can read. Empty entries are skipped here as well, and the
                // list is appended to, not cleared.
                if (!this.activity.addShopBean.getInfo().getPictureDetails1().equals("")) {
                    AppConfig.detailPictures.add(this.activity.addShopBean.getInfo().getPictureDetails1());
                }
                if (!this.activity.addShopBean.getInfo().getPictureDetails2().equals("")) {
                    AppConfig.detailPictures.add(this.activity.addShopBean.getInfo().getPictureDetails2());
                }
                if (!this.activity.addShopBean.getInfo().getPictureDetails3().equals("")) {
                    AppConfig.detailPictures.add(this.activity.addShopBean.getInfo().getPictureDetails3());
                }
                if (!this.activity.addShopBean.getInfo().getPictureDetails4().equals("")) {
                    AppConfig.detailPictures.add(this.activity.addShopBean.getInfo().getPictureDetails4());
                }
                if (!this.activity.addShopBean.getInfo().getPictureDetails5().equals("")) {
                    AppConfig.detailPictures.add(this.activity.addShopBean.getInfo().getPictureDetails5());
                }
                // The adapter gets a copy of the list, so the blank slot added below lands only in
                // the adapter's items and not in the activity's picture list.
                this.activity.getPictureAdapter().setItems(new ArrayList<>(this.activity.getPictureList()));
                this.activity.getPictureAdapter().setSelectedPosition(0);
                // an empty entry acts as the "add picture" slot while fewer than three pictures exist
                if (this.activity.getPictureList().size() < 3) {
                    this.activity.getPictureAdapter().addItem("");
                }
                // Numeric values such as candy, unit price, surplus and the type id become strings
                // by concatenating "" before they go into views or fields.
                this.activity.tvArg3name.setText(this.activity.addShopBean.getInfo().getCommodityTypeName());
                this.activity.setShopName(this.activity.addShopBean.getInfo().getName());
                this.activity.edArg4.setText(this.activity.addShopBean.getInfo().getName());
                this.activity.tvDescription.setText(this.activity.addShopBean.getInfo().getCommodityDescribe());
                this.activity.edArg5.setText(this.activity.addShopBean.getInfo().getInformation());
                this.activity.edArg7.setText(this.activity.addShopBean.getInfo().getCandy() + "");
                this.activity.edArg8.setText(this.activity.addShopBean.getInfo().getUnitPrice() + "");
                this.activity.edArg9.setText(this.activity.addShopBean.getInfo().getSurplus() + "");
                this.activity.setTypeId(this.activity.addShopBean.getInfo().getCommodityTypeId() + "");
                this.activity.setInformation(this.activity.addShopBean.getInfo().getInformation());
                this.activity.setDescribe(this.activity.addShopBean.getInfo().getCommodityDescribe());
                // Each of these optional values is applied only when present. A null leaves the
                // activity's earlier value untouched.
                if (this.activity.addShopBean.getInfo().getGroupPrice() != null) {
                    this.activity.setGroupPrice(this.activity.addShopBean.getInfo().getGroupPrice());
                    // Runs after setGroupPrice, so the text the view receives comes from the value
                    // just stored; the one-price pair below follows the same order.
                    this.activity.edArg17.setText(this.activity.getGroupPriceText());
                }
                if (this.activity.addShopBean.getInfo().getOnePrice() != null) {
                    this.activity.setOnePrice(this.activity.addShopBean.getInfo().getOnePrice());
                    this.activity.edArg18.setText(this.activity.getOnePriceText());
                }
                if (this.activity.addShopBean.getInfo().getTextDetails() != null) {
                    this.activity.setTextDetails(this.activity.addShopBean.getInfo().getTextDetails());
                }
                if (this.activity.addShopBean.getInfo().getReserveHours() != null) {
                    this.activity.setReserveHours(this.activity.addShopBean.getInfo().getReserveHours());
                }
                if (this.activity.addShopBean.getInfo().getUsageRoles() != null) {
                    this.activity.setUsageRoles(this.activity.addShopBean.getInfo().getUsageRoles());
                }
                // A usage value of "1" shows both leftPt and leftOne; any other value hides both.
                if (this.activity.getUsage().equals("1")) {
                    this.activity.leftPt.setVisibility(View.VISIBLE);
                    this.activity.leftOne.setVisibility(View.VISIBLE);
                } else {
                    this.activity.leftPt.setVisibility(View.GONE);
                    this.activity.leftOne.setVisibility(View.GONE);
                }
                // These labels read the activity's stored values after the optional setters above
                // have run: a non-empty value shows "已填写" and an empty one shows "未编辑".
                if (!this.activity.getTextDetails().equals("")) {
                    this.activity.tvArg10.setText("已填写");
                } else {
                    this.activity.tvArg10.setText("未编辑");
                }
                if (!this.activity.getReserveHours().equals("")) {
                    this.activity.edArg11.setText("已填写");
                } else {
                    this.activity.edArg11.setText("未编辑");
                }
                if (!this.activity.getUsageRoles().equals("")) {
                    this.activity.tvArg12.setText("已填写");
                } else {
                    this.activity.tvArg12.setText("未编辑");
                }
                // Review state 2 turns the right title button red with "删除", shows the feedback
                // text and sets the failed-review title. State 1 shows the details title, and
                // every other value, for example 0, shows the under-review title.
                if (this.activity.addShopBean.getInfo().getExamineFlag() == 2) {
                    this.activity.baseRightTv.setTextColor(this.activity.getResources().getColor(R.color.color_ff413f));
                    this.activity.baseRightTv.setText("删除");
                    this.activity.tvBh.setVisibility(View.VISIBLE);
                    this.activity.tvBh.setText(this.activity.addShopBean.getFeedback());
                    this.activity.baseTitle.setText("商品审核失败");
                } else if (this.activity.addShopBean.getInfo().getExamineFlag() == 1) {
                    this.activity.baseTitle.setText("商品明细");
                } else {
                    this.activity.baseTitle.setText("商品审核中");
                }
                // When editing is not allowed, the bottom bar is hidden unless the activity's edit
                // flag is "1", which brings it back.
                if (this.activity.addShopBean.getInfo().getAllowEdit() == 0) {
                    this.activity.rlBt.setVisibility(View.GONE);
                    if (this.activity.getEditFlag().equals("1")) {
                        this.activity.rlBt.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.activity.rlBt.setVisibility(View.VISIBLE);
                }
                // Times are stored only when present. The four text views below read the
                // activity's getters, so they must come after these setters to show the loaded
                // times.
                if (this.activity.addShopBean.getInfo().getStartTime() != null) {
                    this.activity.setStartTime(this.activity.addShopBean.getInfo().getStartTime());
                }
                if (this.activity.addShopBean.getInfo().getEndTime() != null) {
                    this.activity.setEndTime(this.activity.addShopBean.getInfo().getEndTime());
                }
                if (this.activity.addShopBean.getInfo().getExpStartTime() != null) {
                    this.activity.setExpStartTime(this.activity.addShopBean.getInfo().getExpStartTime());
                }
                if (this.activity.addShopBean.getInfo().getExpEndTime() != null) {
                    this.activity.setExpEndTime(this.activity.addShopBean.getInfo().getExpEndTime());
                }
                this.activity.tvArg13.setText(this.activity.getStartTimeText());
                this.activity.tvArg14.setText(this.activity.getEndTimeText());
                this.activity.tvArg15.setText(this.activity.getExpStartTimeText());
                this.activity.tvArg16.setText(this.activity.getExpEndTimeText());
                // Status 0 overwrites the reservation label set above with "无需预约", so this step
                // must stay after that label is chosen.
                if (this.activity.addShopBean.getInfo().getStatus() == 0) {
                    this.activity.edArg11.setText("无需预约");
                }
                // Example: review state 2 with editing allowed gives false. Review state 0 gives
                // true, unless the edit flag is "1", which resets it to false.
                if (this.activity.addShopBean.getInfo().getExamineFlag() == 0 || this.activity.addShopBean.getInfo().getAllowEdit() == 0) {
                    AppConfig.readOnly = true;
                    if (this.activity.getEditFlag().equals("1")) {
                        AppConfig.readOnly = false;
                    }
                } else {
                    AppConfig.readOnly = false;
                }
                // Only disables inputs. A false flag leaves the name, candy, unit price and
                // surplus fields in whatever enabled state they already had.
                if (AppConfig.readOnly) {
                    this.activity.edArg4.setEnabled(false);
                    this.activity.edArg7.setEnabled(false);
                    this.activity.edArg8.setEnabled(false);
                    this.activity.edArg9.setEnabled(false);
                }
            } else {
                // Any code other than "1" leaves the form untouched and shows the server's
                // message.
                ToastUtils.showToast(parseReturnValue.getMessage());
            }
            code.equals("-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
