/*
 * Drives the order form for a prize the user has won. It first fills the name, phone, region and
 * detail-address fields from stored values, then reads a ProductPoJo from the launching Intent to
 * set the title and image and to wire the submit button. Region data comes from a cached JSON
 * string parsed on a worker thread or from an HTTP request, and setAddress turns it on the UI
 * thread into three nested lists for a three-level picker. checkInData validates the fields in a
 * fixed order and shows a tip dialog for the first problem; otherwise it submits, and on success
 * it saves the values and finishes the activity.
 */
package com.yd.task.lucky.module.order.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.yd.base.base.Presenter;
import com.yd.base.dialog.TipDialogFragment;
import com.yd.base.pojo.HelpPoJo;
import com.yd.base.util.image.ImageLoadManager;
import com.yd.task.lucky.helper.LuckyDataStorage;
import com.yd.task.lucky.helper.LuckyHttpDataStorage;
import com.yd.task.lucky.module.order.pojo.AddressPoJo;
import com.yd.task.lucky.module.order.pojo.LocationPoJo;
import com.yd.task.lucky.module.order.view.OrderView;
import com.yd.task.lucky.module.order.widget.OptionsPickerView;
import com.yd.task.lucky.module.order.widget.builder.OptionsPickerBuilder;
import com.yd.task.lucky.module.order.widget.listener.OnOptionsSelectChangeListener;
import com.yd.task.lucky.module.order.widget.listener.OnOptionsSelectListener;
import com.yd.task.lucky.pojo.exchange.ProductExchangePoJo;
import com.yd.task.lucky.pojo.main.ProductPoJo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderPresenter extends Presenter<OrderView> {
    /**
     * Region text with its spaces kept. It is set from the stored address, replaced on each picker
     * selection and saved on a successful submit, while the visible field shows it with spaces
     * removed.
     */
    String citys;
    /**
     * Stays null until showPickerView builds the picker; show() treats null as a reason to request
     * the address data again.
     */
    private OptionsPickerView pvOptions;
    /**
     * Assigned only on the cached-JSON path of requestAddress.
     */
    AddressPoJo addressPoJo;



    /**
     * Each field is filled only when its stored value is non-empty, so an empty or missing value
     * leaves the field as it is.
     */
    private void initView() {
        String name = LuckyDataStorage.getInstance().getOrderName();
        if (!TextUtils.isEmpty(name)) {
            getView().nameFixedEditText().setText(name);
        }
        String phone = LuckyDataStorage.getInstance().getOrderPhone();
        if (!TextUtils.isEmpty(phone)) {
            getView().phoneFixedEditText().setText(phone);
        }
        String address = LuckyDataStorage.getInstance().getOrderAddress();
        if (!TextUtils.isEmpty(address)) {
            citys = address ;
            getView().cityFixedEditText().setText(address.replace(" ", ""));
        }
        String detailAddress = LuckyDataStorage.getInstance().getOrderDetailAddress();
        if (!TextUtils.isEmpty(detailAddress)){
            getView().addressFixedEditText().setText(detailAddress);
        }
    }

    /**
     * Reads the product, sets the title and image, wires submit, and then starts two independent
     * requests whose callbacks may arrive in either order.
     */
    private void loadData() {
        Intent intent = mActivity.getIntent();
        ProductPoJo productPoJo = (ProductPoJo) intent.getSerializableExtra("6tq}yLRG9MY)");
        // Without the product extra the screen backs out and returns before any button or request
        // is set up.
        if (productPoJo == null) {
            mActivity.onBackPressed();
            return;
        }
        String typeStr = "恭喜你抽中%s";
        // Type 2 picks the second title format and every other type uses the first; the + "" turns
        // a null name into the text "null".
        if (productPoJo.type == 2) {
            typeStr = "恭喜你集齐%s碎片";
        }
        getView().titleTextView().setText(String.format(typeStr, productPoJo.name + ""));
        ViewCompat.setTransitionName(getView().picImageView(), "NcbB7L7*EMG;Xh");
        ImageLoadManager.getInstance().loadImage(productPoJo.url, getView().picImageView());
        getView().submitButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the form at click time but passes the id and name captured from
                // the Intent.
                checkInData(productPoJo.id, productPoJo.name);
            }
        });
        requestAddress();

        requestQueryInfo(productPoJo.id);
    }

    /**
     * Uses the cached JSON when it is non-empty and otherwise fetches from the network; both paths
     * end in setAddress, which opens the picker.
     */
    private void requestAddress() {
        if (!TextUtils.isEmpty(LuckyDataStorage.getInstance().getAddress())) {
            // parse the cached address data off the UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Gson parses on the worker thread, and setAddress then posts the list
                    // building back to the UI thread.
                    addressPoJo = new Gson().fromJson(LuckyDataStorage.getInstance().getAddress(), AddressPoJo.class);
                    setAddress(addressPoJo);
                }
            }).start();
        } else {
            LuckyHttpDataStorage.getInstance().requestAddress(new LuckyHttpDataStorage.OnHttpDataListener<List<AddressPoJo>>() {
                @Override
                public void resort(List<AddressPoJo> addressPoJoList) {
                    // Only the first element of the response is used. A null or empty list leaves
                    // pvOptions unset, so show() requests the list again.
                    if (addressPoJoList != null && addressPoJoList.size() > 0) {
                       setAddress(addressPoJoList.get(0));
                    }
                }

                @Override
                public void error(Exception e) {

                }
            });
        }
    }

    /**
     * On success this replaces the image with pojo.icon and the title with pojo.tip, where a null
     * tip shows as "null"; errors are ignored, so the title set in loadData stays.
     */
    private void requestQueryInfo(String id) {
        LuckyHttpDataStorage.getInstance().requestQueryInfo(id, new LuckyHttpDataStorage.OnHttpDataListener<ProductExchangePoJo>() {
            @Override
            public void resort(ProductExchangePoJo pojo) {
                ImageLoadManager.getInstance().loadImage(pojo.icon, getView().picImageView());
                String content = pojo.tip + "";
                getView().titleTextView().setText(content);
            }

            @Override
            public void error(Exception e) {

            }
        });
    }

    /**
     * Builds parallel lists: options2Items[i] holds the city names of province i and
     * options3Items[i][c] holds the district names of city c. A city with a null subset gets one
     * empty string, so every city has at least one third-level entry. Example: a province whose
     * first city has districts A and B and whose second has none gives [[A, B], [""]].
     */
    final void setAddress(final AddressPoJo addressPoJo) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Wraps the result array, so options1Items has one entry per province in array
                // order.
                final List<LocationPoJo> options1Items = Arrays.asList(addressPoJo.getResult());
                ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


                for (int i = 0; i < options1Items.size(); i++) {

                    ArrayList<String> options2Items_01 = new ArrayList<>();
                    ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<>();
                    for (int c = 0; c < options1Items.get(i).getList().size(); c++) {//遍历该省份的所有城市
                        String cityName = options1Items.get(i).getList().get(c).getAreaName();
                        options2Items_01.add(cityName);
                        ArrayList<String> options3Items_01_01 = new ArrayList<>();
                        if (options1Items.get(i).getList().get(c).getSubset() == null) {
                            options3Items_01_01.add("");
                        } else {
                            for (int d = 0; d < options1Items.get(i).getList().get(c).getSubset().length; d++) {
                                String AreaName = options1Items.get(i).getList().get(c).getSubset()[d].getAreaName();
                                options3Items_01_01.add(AreaName);
                            }
                        }
                        options3Items_01.add(options3Items_01_01);
                    }
                    options2Items.add(options2Items_01);
                    options3Items.add(options3Items_01);
                }

                // Runs on the UI thread, so the picker is built and shown right after the lists
                // are ready.
                showPickerView(options1Items, options2Items, options3Items);
            }
        });

    }

    /**
     * Requests the address list again until showPickerView has built the picker.
     */
    final void show() {
        // Because showPickerView calls show() once pvOptions is set, a re-request made here ends
        // with the picker being displayed.
        if (pvOptions != null) {
            pvOptions.show();
        } else {
            requestAddress();
        }
    }

    /**
     * Each call builds a new picker and replaces any earlier one in pvOptions.
     */
    final void showPickerView(final List<LocationPoJo> options1Items, final ArrayList<ArrayList<String>> options2Items, final ArrayList<ArrayList<ArrayList<String>>> options3Items) {

        pvOptions = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String stating = options1Items.size() > 0 ? options1Items.get(options1).getPickerViewText() : "";
                // A province with no cities yields an empty city part instead of indexing an empty
                // list.
                String citying = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(option2) : "";

                // This checks the size of options2Items but reads options3Items, which works
                // because setAddress gives both the same outer size. A city built with the
                // empty-string placeholder returns "" at index 0.
                String tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(option2).size() > 0 ?
                        options3Items.get(options1).get(option2).get(options3) : "";

                // The parts are joined with no separator, and citys keeps any spaces that the
                // parts contain.
                citys = stating + citying + tx;

                getView().cityFixedEditText().setText(citys.replace(" ", ""));

            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);
        show();
    }

    /**
     * Holds the most recent dialog, so the empty-region click handler dismisses the dialog shown
     * last.
     */
    TipDialogFragment tipDialogFragment;

    /**
     * Shows a dialog with a fixed title and button text through the support fragment manager of
     * context, which must be a FragmentActivity or the cast throws. The listener is attached after
     * showing, and only when it is non-null.
     */
    final void showTipDialog(String content, View.OnClickListener onClickListener) {
        tipDialogFragment = new TipDialogFragment();
        final WeakReference<TipDialogFragment> reference = new WeakReference<>(tipDialogFragment);
        Bundle bundle = new Bundle();
        HelpPoJo helpPoJo = new HelpPoJo();
        helpPoJo.title = "警告";
        helpPoJo.desc = content;
        helpPoJo.button = "去填写";
        bundle.putSerializable("xzDJ82iMCrP&]H", helpPoJo);
        reference.get().showDialog(new WeakReference<FragmentActivity>((FragmentActivity) context).get().getSupportFragmentManager(), bundle);
        if (onClickListener != null) {
            reference.get().setOnSubmitClickListener(onClickListener);
        }
        tipDialogFragment = reference.get();
    }

    /**
     * The checks run in order and only the first failure is reported. An empty region returns
     * right away with a dialog whose button dismisses it and opens the picker. Length is checked
     * only after all four fields are non-empty, so a 7-character phone fails the 11-character
     * minimum, and a 1-character detail address fails its 2-character minimum.
     */
    public void checkInData(final String id, final String name) {
        final String orderName = getView().nameFixedEditText().getText().toString();

        final String orderPhone = getView().phoneFixedEditText().getText().toString();

        String orderAddress = getView().cityFixedEditText().getText().toString();

        final String orderDetailAddress = getView().addressFixedEditText().getText().toString();
        String tip = "";
        if (TextUtils.isEmpty(orderName)) {
            getView().nameFixedEditText().requestFocus();
            tip = "名字不能为空~";
        } else if (TextUtils.isEmpty(orderPhone)) {
            getView().phoneFixedEditText().requestFocus();
            tip = "联系人电话不能为空～";
        } else if (TextUtils.isEmpty(orderAddress)) {
            OrderPresenter.this.showTipDialog("请选择地址～", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialogFragment.dismissAllowingStateLoss();
                    show();
                }
            });
            return;
        } else if (TextUtils.isEmpty(orderDetailAddress)) {
            getView().addressFixedEditText().requestFocus();
            tip = "收货地址不能为空";
        } else if (orderPhone.length() < 11) {
            getView().phoneFixedEditText().requestFocus();
            tip = "请检查电话号码～";
        } else if (orderDetailAddress.length() < 2) {
            getView().addressFixedEditText().requestFocus();
            tip = "请输入正确的收货地址~";
        }
        if (!TextUtils.isEmpty(tip)) {
            OrderPresenter.this.showTipDialog(tip, null);
            return;
        }
        // The button stays disabled until one of the callbacks re-enables it, which blocks
        // repeated submits.
        getView().submitButton().setText("提交中");
        getView().submitButton().setEnabled(false);
        // The region text from the field is joined with the detail address, then newlines and tabs
        // are removed and the result is trimmed. Example: "ProvCity" plus "Road 1\n" becomes
        // "ProvCity Road 1".
        orderAddress += " " + orderDetailAddress;
        orderAddress = orderAddress.replace("\n", "")
                .replace("\t", "").trim();
        LuckyHttpDataStorage.getInstance().requestOrderSubmit(orderName, orderPhone, orderAddress, id, name, new LuckyHttpDataStorage.OnHttpDataListener<String>() {
            @Override
            public void resort(String jsonResponse) {
                getView().submitButton().setText("提交");
                getView().submitButton().setEnabled(true);
                // Values are saved only after a successful submit, and the region is saved as
                // citys rather than the field text, so the next initView restores the spaced form.
                LuckyDataStorage.getInstance().setOrderName(orderName);
                LuckyDataStorage.getInstance().setOrderPhone(orderPhone);
                LuckyDataStorage.getInstance().setOrderAddress(citys);
                LuckyDataStorage.getInstance().setOrderDetailAddress(orderDetailAddress);
                mActivity.finish();
            }

            @Override
            public void error(Exception e) {
                // On failure the button is restored and nothing is saved, so the entered values
                // remain only in the fields.
                getView().submitButton().setText("提交");
                getView().submitButton().setEnabled(true);
                OrderPresenter.this.showTipDialog("提交失败～", null);
            }
        });
    }

    /**
     * Returns false when the view is null or has no window token; otherwise it returns the result
     * reported by the input method manager.
     */
    public boolean hiddenInputMethodManager(View v) {
        if (v == null || v.getWindowToken() == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * initView must run first so the stored values are in place before loadData, which may back
     * out of the screen when the product is missing.
     */
    public void init() {
        initView();
        loadData();
    }

}
