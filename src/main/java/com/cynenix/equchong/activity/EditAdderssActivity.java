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
import com.security.inner.enhance.x;
import com.cynenix.equchong.R;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.SwitchButton;
import com.cynenix.equchong.model.AddressUserBean;
import com.cynenix.equchong.model.ProvincesBean;
import com.cynenix.equchong.util.PermissionUtil;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

/**
 * Adds or edits an address. The "AddressType" extra picks the mode, and an optional serializable
 * "bean" extra prefills the fields.
 */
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
    private B regionSelector;
    AddressUserBean.ListBean addressBean;
    private int provinceIndex, cityIndex;
    /**
     * defaultFlag starts at "0" and addressId at "", so adding a new address has values even when
     * no bean was passed.
     */
    private String provinceName, cityName, districtName, addressType, addressDetail, defaultFlag = "0", addressId = "";
    private ProvincesBean provincesBean;
    private int regionLevel;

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
        addressType = intent.getStringExtra("AddressType");
        // Fields are prefilled only when a bean is present. addressId becomes the bean id turned
        // into text, for example 42 becomes "42".
        if (intent.getSerializableExtra("bean") != null) {
            addressBean = (AddressUserBean.ListBean) intent.getSerializableExtra("bean");
            et_invitecode.setText(addressBean.getContactsName());
            et_phone.setText(addressBean.getContactsPhone());
            tv_address_area.setText(addressBean.getContactsRegion());
            et_address.setText(addressBean.getContactsAddress());
            // Only a value of 1 turns the switch on. Any other value leaves it in its layout
            // state.
            if (addressBean.getDefaultAddress() == 1) {
                sbPhoneHide.setChecked(true);
            }
            addressId = addressBean.getId() + "";

        }

        // Switching on a null String throws NullPointerException, so callers must always pass
        // "AddressType". Any value other than "ADD" means edit mode, which also shows the delete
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

        // Permission is requested before the views are bound.
        PermissionUtil.requestPermission(this, new AddressPermissionListener(this));

        ButterKnife.bind(this);
        initView();
    }

    // The bodies below run inside the protection runtime, selected by method id.
    private void saveAddress(String type, String realName, String mobile, String phone, String address) {
        x.v(50331988, this, type, realName, mobile, phone, address);
    }

    private void loadProvinces() {
        x.v(50331999, this);
    }

    private void showRegionPicker() {
        x.v(50332000, this);
    }

    private void checkRegion() {
        x.v(50332001, this);
    }

    @OnClick({R.id.baseBack, R.id.btn_add_address, R.id.rl_delete, R.id.tv_address_area})
    void viewClick(View view) {
        x.v(50332002, this, view);
    }
}
