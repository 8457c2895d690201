package com.cynenix.equchong.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.model.CompaniesBean;
import com.cynenix.equchong.model.callback.mine.CompaniesCallBack;
import com.cynenix.equchong.model.impl.ShopModeImpl;
import com.cynenix.equchong.model.mode.ShopModel;
import com.cynenix.equchong.util.ToastUtils;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * Ships an order (extra "type" "1") or changes its logistics ("2", with the shown "expressCom" and
 * "expressNum"): an express company from the list and the waybill number. Extra "id" names the
 * order, "orderid" is its number shown.
 */
public class DispatchActivity extends BaseActivity implements View.OnClickListener, CompaniesCallBack {
    final ShopModel shopModel = new ShopModeImpl();
    String type = "1";
    String id = "";
    String company = "";
    TextView tvCompany;
    EditText edNum;
    LinearLayout llCompanies;
    /** The companies' reply comes first; later replies are those of the shipment. */
    boolean companiesLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispatch);
        initTitleLayout((RelativeLayout) findViewById(R.id.t_titleLayout));
        type = getIntent().getStringExtra("type") == null ? "1" : getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id") == null ? "" : getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.baseTitle)).setText("2".equals(type) ? "修改物流" : "发货");
        ((TextView) findViewById(R.id.tv_ordernum)).setText("订单编号 " + getIntent().getStringExtra("orderid"));
        tvCompany = findViewById(R.id.tv_company);
        edNum = findViewById(R.id.ed_num);
        llCompanies = findViewById(R.id.ll_companies);
        if ("2".equals(type)) {
            company = getIntent().getStringExtra("expressCom") == null ? "" : getIntent().getStringExtra("expressCom");
            tvCompany.setText(company);
            edNum.setText(getIntent().getStringExtra("expressNum"));
        }
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        shopModel.companies(this, this);
    }

    void chooseCompany(String name) {
        company = name;
        tvCompany.setText(name);
    }

    @Override
    public void onComment(CompaniesBean companies, int position) {
        if (!companiesLoaded) {
            companiesLoaded = true;
            if (position == 1 && companies != null && companies.getList() != null) {
                for (CompaniesBean.ListBean c : companies.getList()) {
                    TextView row = new TextView(this);
                    row.setText(c.getName());
                    row.setPadding(12, 12, 12, 12);
                    row.setOnClickListener(new CompanyClickListener(this, c.getName()));
                    llCompanies.addView(row);
                }
            }
            return;
        }
        if (position == 1) {
            ToastUtils.showToast("2".equals(type) ? "修改成功" : "发货成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
            return;
        }
        String number = edNum.getText().toString().trim();
        if (company.isEmpty()) {
            ToastUtils.showToast("请选择快递公司");
            return;
        }
        if (number.isEmpty()) {
            ToastUtils.showToast("请输入快递单号");
            return;
        }
        // The order goes as the last value (arg3): type 1 ships it, another type changes its logistics.
        shopModel.send("2".equals(type) ? 2 : 1, company, number, id, this, this);
    }
}
