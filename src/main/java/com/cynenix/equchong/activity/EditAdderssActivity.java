/*
 * Lets the user add a shipping address, or edit or delete an existing one. initView reads the
 * AddressType extra and an optional bean extra that prefills the form and supplies addressId. It
 * then switches the title, button and delete row between add and edit. Tapping the region opens a
 * picker over items built from a raw JSON resource. The save button runs checkRegion, which
 * validates the fields and calls saveAddress with the add or update path. Save and delete both
 * sign their parameters with AppUtils.buildSignedParams and hand their replies to
 * EditAddressCallback.
 */
package com.cynenix.equchong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gklee.regionselector.B;
import com.gklee.regionselector.f_2;
import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.SwitchButton;
import com.cynenix.equchong.model.AddressUserBean;
import com.cynenix.equchong.model.ProvincesBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.JsonUtil;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.PermissionUtil;
import com.cynenix.equchong.util.ToastUtils;

import f.f.a.c_2;
import f.f.a.j.d_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class EditAdderssActivity extends BaseActivity {
    private static final String STRING_TABLE = "~L2FwaS9hZGRyZXNzL2FkZA==~L2FwaS9hZGRyZXNzL2RlbGV0ZQ==~L2FwaS9hZGRyZXNzL3VwZGF0ZQ==~MA==~MQ==~QURE~RVF1Q2hvbmdUb2tlbg==~YXJnMA==~YXJnMQ==~YXJnMg==~YXJnMw==~YXJnNA==~YXJnNQ==~YXJnNg==~cHJvdmluY2VzLmpzb24=~emh6UGFyYW1z~6K+36L6T5YWl5aeT5ZCN~6K+36L6T5YWl5omL5py65Y+3~6K+36L6T5YWl6K+m57uG5Zyw5Z2A~6K+36YCJ5oup5Zyw5Yy6~";

    @BindView(R.id.et_invitecode)
    BrandEditText et_invitecode;
    @BindView(R.id.et_phone)
    BrandEditText et_phone;
    @BindView(R.id.tv_address_area)
    BrandTextView tv_address_area;
    @BindView(R.id.et_address)
    BrandEditText et_address;
    @BindView(R.id.sb_phone_hide)
    SwitchButton sbPhoneHide;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.tv_title)
    BrandTextView tv_title;
    /**
     * A new picker is built on each showRegionPicker.
     */
    private B regionSelector;
    AddressUserBean.ListBean addressBean;
    private int provinceIndex, cityIndex;
    String provinceName, cityName, districtName;
    /**
     * defaultFlag is "1" for the default address and "0" otherwise, set from the switch on save.
     * addressId stays empty for a new address.
     */
    private String addressType, addressDetail, defaultFlag = "0", addressId = "";
    private ProvincesBean provincesBean;
    private int regionLevel;

    /**
     * Null until loadProvinces succeeds, then built once and reused by every picker.
     */
    private ArrayList<f_2> regionItems;

    public EditAdderssActivity() {
        super();
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private void initView() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Intent intent = getIntent();
        // AddressType must be present, because the switch below throws NullPointerException on a
        // null String.
        addressType = intent.getStringExtra("AddressType");
        if (intent.getSerializableExtra("bean") != null) {
            addressBean = (AddressUserBean.ListBean) intent.getSerializableExtra("bean");
            et_invitecode.setText(addressBean.getContactsName());
            et_phone.setText(addressBean.getContactsPhone());
            tv_address_area.setText(addressBean.getContactsRegion());
            et_address.setText(addressBean.getContactsAddress());
            // Only defaultAddress 1 turns the switch on; any other value leaves it in the layout's
            // state.
            if (addressBean.getDefaultAddress() == 1) {
                sbPhoneHide.setChecked(true);
            }
            // Example: bean id 42 gives addressId "42", which is sent as arg6 on update and as
            // arg1 on delete.
            addressId = addressBean.getId() + "";

        }

        // ADD gives the add screen; any other value is treated as an edit and shows the delete
        // row.
        switch (addressType) {
            case "ADD":
                tv_title.setText("添加新地址");
                btnAddAddress.setText("添加新地址");
                break;
            default:
                tv_title.setText("编辑地址");
                btnAddAddress.setText("保存");
                rlDelete.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);

        PermissionUtil.requestPermission(this, new AddressPermissionListener(this));

        // bind comes before initView, which fills the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * type "ADD" adds an address, any other value updates addressId. phone carries the region text
     * (province city district) shown in tv_address_area.
     */
    private void saveAddress(String type, String realName, String mobile, String phone, String address) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The path picks add or update, and the parameters are signed against it.
        String path = "ADD".equals(type) ? "/api/address/add" : "/api/address/update";
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", realName);
        params.put("arg2", mobile);
        params.put("arg3", phone);
        params.put("arg4", address);
        params.put("arg5", defaultFlag);
        // addressId is empty for a new address.
        params.put("arg6", addressId);
        d_2 signedParams = AppUtils.buildSignedParams(params, path);
        c_2.f(Check.getURL() + path).a((Object) "address").a(signedParams)
                .a(new EditAddressCallback(this, this, ""));
    }

    private void deleteAddress() {
        // Delete is reachable only from rl_delete, which initView shows only outside ADD mode.
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", addressId);
        d_2 signedParams = AppUtils.buildSignedParams(params, "/api/address/delete");
        c_2.f(Check.getURL() + "/api/address/delete").a((Object) "address").a(signedParams)
                .a(new EditAddressCallback(this, this, ""));
    }

    /** Reads the region list (res/raw/regions.json) into the picker's items, once. */
    private void loadProvinces() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // If the items are already built, there is nothing to do.
        if (regionItems != null) {
            return;
        }
        try (InputStream in = getResources().openRawResource(R.raw.regions)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4 KB at a time until read returns no more bytes, then decodes the whole buffer
            // as UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            provincesBean = JsonUtil.fromJson2(out.toString("utf-8"), ProvincesBean.class);
        } catch (IOException e) {
            // On a read failure regionItems stays null, so the next call tries again.
            LogUtil2.e("xyz省市区", e.toString());
            return;
        }
        regionItems = new ArrayList<>();
        // Each top-level area becomes a picker item, with its nested areas below it through
        // toItem.
        for (ProvincesBean.Area province : provincesBean.getProvinces()) {
            regionItems.add(toItem(province));
        }
        regionLevel = 3;
    }

    private static f_2 toItem(ProvincesBean.Area area) {
        // Recursive: an area's children become the item's children to any depth, and null children
        // make a leaf.
        f_2 item = new f_2(area.getName(), area.getCode());
        if (area.getChildren() != null) {
            for (ProvincesBean.Area child : area.getChildren()) {
                item.children.add(toItem(child));
            }
        }
        return item;
    }

    private void showRegionPicker() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        loadProvinces();
        // The chosen region comes back through EditAddressWrapper.
        regionSelector = new B(this, regionItems, new EditAddressWrapper(this));
        regionSelector.show();
    }

    /**
     * Checks the form, then saves it. An edited address that kept its region (no new pick) sends
     * the region it had.
     */
    private void checkRegion() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String name = et_invitecode.getText().toString().trim();
        String mobile = et_phone.getText().toString().trim();
        String region = tv_address_area.getText().toString().trim();
        addressDetail = et_address.getText().toString().trim();
        // The checks run in order and stop at the first failing field, with that field's toast.
        if (name.isEmpty()) {
            ToastUtils.showToast("请填写收货人");
            return;
        }
        // The whole string must be 1 followed by ten digits. Example: 13800138000 passes, while
        // 23800138000 or a ten-digit number fails.
        if (!mobile.matches("1\\d{10}")) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        if (region.isEmpty()) {
            ToastUtils.showToast("请选择所在地区");
            return;
        }
        if (addressDetail.isEmpty()) {
            ToastUtils.showToast("请填写详细地址");
            return;
        }
        // The switch is read only at save time, so its state at that moment is what counts.
        defaultFlag = sbPhoneHide.isChecked() ? "1" : "0";
        saveAddress(addressType, name, mobile, region, addressDetail);
    }

    @OnClick({R.id.baseBack, R.id.btn_add_address, R.id.rl_delete, R.id.tv_address_area})
    void viewClick(View view) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Back closes the screen, the button validates and saves, the delete row deletes, and the
        // region text opens the picker.
        switch (view.getId()) {
            case R.id.baseBack:
                finish();
                break;
            case R.id.btn_add_address:
                checkRegion();
                break;
            case R.id.rl_delete:
                deleteAddress();
                break;
            case R.id.tv_address_area:
                showRegionPicker();
                break;
        }
    }
}
