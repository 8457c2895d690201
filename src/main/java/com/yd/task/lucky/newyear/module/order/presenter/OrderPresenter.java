/*
 * Drives a prize order form: init() first fills the name, phone, city and detail fields from
 * values saved by an earlier successful order. It then reads the product from the launching
 * intent, sets the title and image, and wires the submit button. It also loads location data, from
 * a stored copy or over HTTP, and turns it into a three-level picker that opens as soon as it is
 * built. checkInData validates the fields in a fixed order and either shows a warning dialog or
 * submits the order. On success it saves the entries for next time and finishes the activity. The
 * citys string, the picker and the current tip dialog are shared across these steps.
 */
package com.yd.task.lucky.newyear.module.order.presenter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.yd.base.base.Presenter;
import com.yd.base.dialog.TipDialogFragment;
import com.yd.base.pojo.HelpPoJo;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.newyear.helper.LuckyNewYearDataStorage;
import com.yd.task.lucky.newyear.helper.LuckyNewYearHttpDataStorage;
import com.yd.task.lucky.newyear.module.order.pojo.AddressPoJo;
import com.yd.task.lucky.newyear.module.order.pojo.LocationPoJo;
import com.yd.task.lucky.newyear.module.order.view.OrderView;
import com.yd.task.lucky.newyear.module.order.widget.OptionsPickerView;
import com.yd.task.lucky.newyear.module.order.widget.builder.OptionsPickerBuilder;
import com.yd.task.lucky.newyear.module.order.widget.listener.OnOptionsSelectChangeListener;
import com.yd.task.lucky.newyear.module.order.widget.listener.OnOptionsSelectListener;
import com.yd.task.lucky.newyear.pojo.exchange.ProductExchangePoJo;
import com.yd.task.lucky.newyear.pojo.main.ProductPoJo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 提交订单
 */
public class OrderPresenter extends Presenter<OrderView> {


    /**
     * Set only by the network branch of requestAddress, and only when the response passes its
     * checks; the stored-data branch leaves it null.
     */
    AddressPoJo addressPoJo;
    /**
     * Built by showPickerView once location data has been turned into picker lists; until then it
     * is null and show() does nothing.
     */
    private OptionsPickerView pvOptions;


    /**
     * Each field is filled only when its stored value is non-empty. The stored city keeps its
     * spaces in citys, so it can be saved again unchanged, while the field shows it with the
     * spaces removed.
     */
    private void initView() {
        String name = LuckyNewYearDataStorage.getInstance().getOrderName();
        if (!TextUtils.isEmpty(name)) {
            getView().nameFixedEditText().setText(name);
        }

        String phone = LuckyNewYearDataStorage.getInstance().getOrderPhone();
        if (!TextUtils.isEmpty(phone)) {
            getView().phoneFixedEditText().setText(phone);
        }

        String address = LuckyNewYearDataStorage.getInstance().getOrderAddress();
        if (!TextUtils.isEmpty(address)) {
            citys = address;
            getView().cityFixedEditText().setText(address.replace(" ", ""));
        }

        String detail = LuckyNewYearDataStorage.getInstance().getOrderDetailAddress();
        if (!TextUtils.isEmpty(detail)) {
            getView().addressFixedEditText().setText(detail);
        }
    }

    /**
     * Without a product in the intent the screen closes at once; the submit button is not wired
     * and no request is made.
     */
    private void loadData() {
        ProductPoJo productPoJo = (ProductPoJo) mActivity.getIntent().getSerializableExtra("6tq}yLRG9MY)");
        if (productPoJo == null) {
            mActivity.onBackPressed();
            return;
        }
        String tip = "恭喜你抽中%s";
        // Type 2 switches the title from the "won" wording to the "collected all fragments"
        // wording; every other type keeps the first one.
        if (productPoJo.type == 2) {
            tip = "恭喜你集齐%s碎片";
        }
        getView().titleTextView().setText(String.format(tip, productPoJo.name + ""));
        // Gives the image a shared-element transition name, so an activity transition can animate
        // the picture into this screen.
        ViewCompat.setTransitionName(getView().picImageView(), "NcbB7L7*EMG;Xh");
        ImageLoadManager.getInstance().loadImage(productPoJo.url, getView().picImageView());
        getView().submitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and adType come from the intent product captured above, so a later title
                // change by requestQueryInfo does not change what is submitted.
                checkInData(productPoJo.id, productPoJo.adType);
            }
        });

        // Both requests start here without waiting for each other, and their callbacks may arrive
        // in either order.
        requestAddress();
        requestQueryInfo(productPoJo.id);
    }

    /**
     * A non-empty stored address string means setAddress ran before and stored the parsed
     * locations, so the lists are rebuilt from storage off the UI thread. Otherwise the data is
     * fetched and parsed by setAddress.
     */
    private void requestAddress() {
        String address = LuckyNewYearDataStorage.getInstance().getAddress();
        if (!TextUtils.isEmpty(address)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<LocationPoJo> options1Items = new LinkedList<>();
                    options1Items.addAll(LuckyNewYearDataStorage.getInstance().getLocationPoJos());
                    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                    ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
                    // For each first-level entry i, options2Items[i] holds the names of its cities
                    // and options3Items[i][j] the districts of city j. Example: one entry with
                    // cities A (districts a1, a2) and B (b1) gives [[A, B]] and [[[a1, a2],
                    // [b1]]].
                    for (int i = 0; i < options1Items.size(); i++) {
                        ArrayList<String> optionsItemList = new ArrayList<>();
                        ArrayList<ArrayList<String>> threeOptionsItems = new ArrayList<>();
                        for (AddressPoJo addressPoJo : options1Items.get(i).getCitys()) {
                            optionsItemList.add(addressPoJo.getName());
                            ArrayList<String> districtList = new ArrayList<>();
                            districtList.addAll(addressPoJo.getDistrict());
                            /**
                             * 添加该城市所有地区数据
                             */
                            threeOptionsItems.add(districtList);
                        }
                        /**
                         * 添加城市数据
                         */
                        options2Items.add(optionsItemList);

                        options3Items.add(threeOptionsItems);
                    }

                    // The picker is a dialog: it is built on the UI thread, as setAddress does.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showPickerView(options1Items, options2Items, options3Items);
                        }
                    });
                }
            }).start();
        } else {
            LuckyNewYearHttpDataStorage.getInstance().requestAddress(new LuckyNewYearHttpDataStorage.OnHttpDataListener<AddressPoJo>() {
                @Override
                public void resort(AddressPoJo addressPoJo) {
                    // Only code 1000 with a non-empty result is used; any other response is
                    // dropped silently, just like a failed request.
                    if (addressPoJo != null && addressPoJo.getCode() == 1000 && null != addressPoJo.getResult() && addressPoJo.getResult().size() > 0) {
                        OrderPresenter.this.addressPoJo = addressPoJo;
                        setAddress(addressPoJo);
                    }
                }

                // On failure no picker is built, so show() is a no-op and the city warning's
                // button only closes the dialog.
                @Override
                public void error(Exception e) {
                }
            });
        }
    }

    private void requestQueryInfo(String awardId) {
        LuckyNewYearHttpDataStorage.getInstance().requestQueryInfo(awardId, new LuckyNewYearHttpDataStorage.OnHttpDataListener<ProductExchangePoJo>() {
            @Override
            public void resort(ProductExchangePoJo productExchangePoJo) {
                // Replaces the title and image set in loadData with the server's values; if the
                // request fails, the intent's values stay.
                ImageLoadManager.getInstance().loadImage(productExchangePoJo.icon, getView().picImageView());
                getView().titleTextView().setText(productExchangePoJo.tip + "");
            }

            @Override
            public void error(Exception e) {
            }
        });
    }

    /**
     * 设置地址
     */
    final void setAddress(AddressPoJo addressPoJo) {
        // Parsing and list building both run on the UI thread here. The parsed list and the JSON
        // are both stored, so the next visit takes the stored-data branch of requestAddress.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<LocationPoJo> beans = LuckyNewYearDataStorage.parseData(addressPoJo);
                LuckyNewYearDataStorage.getInstance().setLocationPoJos(beans);
                LuckyNewYearDataStorage.getInstance().setAddress(new Gson().toJson(addressPoJo));
                List<LocationPoJo> options1Items = new LinkedList<>();
                options1Items.addAll(beans);
                ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
                for (int i = 0; i < options1Items.size(); i++) {
                    ArrayList<String> optionsItemList = new ArrayList<>();
                    ArrayList<ArrayList<String>> threeOptionsItems = new ArrayList<>();
                    for (AddressPoJo addressPoJo : options1Items.get(i).getCitys()) {
                        optionsItemList.add(addressPoJo.getName());
                        ArrayList<String> districtList = new ArrayList<>();
                        districtList.addAll(addressPoJo.getDistrict());
                        /**
                         * 添加该城市所有地区数据
                         */
                        threeOptionsItems.add(districtList);
                    }
                    /**
                     * 添加城市数据
                     */
                    options2Items.add(optionsItemList);

                    options3Items.add(threeOptionsItems);
                }

                // This rebuilds the same nested lists as the stored-data branch of requestAddress,
                // so both paths hand the picker identical shapes.
                showPickerView(options1Items, options2Items, options3Items);
            }
        });
    }


    /**
     * Reopens the existing picker, as the city warning's button does; there is nothing to show
     * before showPickerView has run.
     */
    final void show() {
        if (this.pvOptions != null) {
            this.pvOptions.show();
        }
    }

    /**
     * 展示选择列表
     */
    final void showPickerView(final List<LocationPoJo> options1Items, final ArrayList<ArrayList<String>> options2Items,
                              final ArrayList<ArrayList<ArrayList<String>>> options3Items) {// 弹出选择器

        // Each call builds a new picker and replaces pvOptions, so show() always opens the latest
        // one.
        this.pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String opt1tx = options1Items.size() > 0
                        ? options1Items.get(options1).getPickerViewText()
                        : "";

                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0
                        ? options2Items.get(options1).get(option2)
                        : "";

                // Example: selection (0, 1, 0) with the lists from requestAddress yields the first
                // entry's text, then "B", then "b1".
                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0
                        ? options3Items.get(options1).get(option2).get(options3)
                        : "";

                // The three names are joined without separators into citys, which is what a
                // successful submit saves. The field shows the same text with spaces removed.
                citys = opt1tx + opt2tx + opt3tx;
                getView().cityFixedEditText().setText(citys.replace(" ", ""));
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // The picker appears as soon as the data is ready, without waiting for the user to tap the
        // city field.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        show();
    }


    /**
     * Holds the most recent dialog, so the city warning's listener dismisses whichever dialog is
     * current when it is tapped.
     */
    TipDialogFragment tipDialogFragment;
    /**
     * Filled from storage in initView and overwritten by each picker choice; it is saved on
     * success instead of the city field's text.
     */
    String citys;

    /**
     * Every call creates a new dialog titled with a warning and a "go fill in" button. The context
     * must be a FragmentActivity, or the cast throws a ClassCastException.
     */
    final void showTipDialog(final String tip, View.OnClickListener listener) {
        tipDialogFragment = new TipDialogFragment();
        WeakReference<TipDialogFragment> reference = new WeakReference<>(tipDialogFragment);
        Bundle bundle = new Bundle();
        HelpPoJo helpPoJo = new HelpPoJo();
        helpPoJo.title = "警告";
        helpPoJo.desc = tip;
        helpPoJo.button = "去填写";
        bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
        WeakReference<FragmentActivity> weakReference = new WeakReference<>((FragmentActivity) context);
        reference.get().showDialog(weakReference.get().getSupportFragmentManager(), bundle);
        if (listener != null) {
            reference.get().setOnSubmitClickListener(listener);
        }
        tipDialogFragment = reference.get();
    }


    /**
     * Checks run in order: name, phone, city and detail must be non-empty, then the phone length
     * and the address length. Only the first failure is reported, and its field gets focus.
     */
    public void checkInData(String awardId, String adType) {
        String name = getView().nameFixedEditText().getText().toString();
        String phone = getView().phoneFixedEditText().getText().toString();
        String city = getView().cityFixedEditText().getText().toString();
        String address = getView().addressFixedEditText().getText().toString();

        String tip = "";
        if (TextUtils.isEmpty(name)) {
            tip = "名字不能为空~";
            getView().nameFixedEditText().requestFocus();
        } else if (TextUtils.isEmpty(phone)) {
            tip = "联系人电话不能为空～";
            getView().phoneFixedEditText().requestFocus();
        } else if (TextUtils.isEmpty(city)) {
            // A missing city opens a dialog whose button closes it and reopens the picker, instead
            // of focusing a text field; it returns at once, so no second dialog follows.
            showTipDialog("请选择地址～", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialogFragment.dismissAllowingStateLoss();
                    show();
                }
            });
            return;
        } else if (TextUtils.isEmpty(address)) {
            tip = "收货地址不能为空";
            getView().addressFixedEditText().requestFocus();
        } else if (phone.length() < 11) {
            tip = "请检查电话号码～";
            getView().phoneFixedEditText().requestFocus();
        } else if (address.length() < 2) {
            tip = "请输入正确的收货地址~";
            getView().addressFixedEditText().requestFocus();
        }

        // An empty tip means every check passed; otherwise a single dialog shows the message with
        // no button action.
        if (!TextUtils.isEmpty(tip)) {
            showTipDialog(tip, null);
            return;
        }

        // Disabling the button blocks a second submit while the request is pending; only the error
        // path re-enables it.
        getView().submitButton().setText("提交中");
        getView().submitButton().setEnabled(false);

        // The space-free city text and the detail are joined by one space, then newlines and tabs
        // are removed and the ends trimmed. Example: "AB" and "Road 5\n" give "AB Road 5".
        String addressJson = city + " " + address;
        addressJson = addressJson.replace("\n", "");
        addressJson = addressJson.replace("\t", "");
        addressJson = addressJson.trim();
        LuckyNewYearHttpDataStorage.getInstance().requestOrderSubmit(name, phone, addressJson, awardId, adType, new LuckyNewYearHttpDataStorage.OnHttpDataListener() {
            @Override
            public void resort(Object o) {
                // 保存收货信息，下次进入时自动填写
                LuckyNewYearDataStorage.getInstance().setOrderName(name);
                LuckyNewYearDataStorage.getInstance().setOrderPhone(phone);
                LuckyNewYearDataStorage.getInstance().setOrderAddress(citys);
                LuckyNewYearDataStorage.getInstance().setOrderDetailAddress(address);
                Toast.makeText(context, "领取成功，注意查收", Toast.LENGTH_SHORT).show();
                mActivity.finish();
            }

            @Override
            public void error(Exception e) {
                // Restores the button so the user can retry, then shows a generic failure dialog.
                getView().submitButton().setText("提交订单");
                getView().submitButton().setEnabled(true);
                showTipDialog("领取失败", null);
            }
        });
    }


    /**
     * 隐藏输入框
     */
    public boolean hiddenInputMethodManager(View v) {
        // Returns false when there is no view or it has no window token, meaning it is not
        // attached, so nothing is hidden.
        if (v != null && v.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * The saved values are filled in first. A later picker choice then replaces the city, while
     * the typed fields keep their prefilled text unless the user edits them.
     */
    public void init() {
        initView();
        loadData();
    }
}
