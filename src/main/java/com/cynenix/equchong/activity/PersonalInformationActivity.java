package com.cynenix.equchong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.security.inner.enhance.x;
import com.cynenix.equchong.R;
import com.cynenix.equchong.constant.ItemStyles;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.ImagePicker;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

//个人信息
public class PersonalInformationActivity extends BaseActivity implements ImagePicker.PhotoSelectListener {
    /**
     * Static, so the value is shared by every instance of this activity and outlives any single
     * one.
     */
    public static int lastSelectedIndex;
    public static final int REQUEST_CODE = 100;
    /**
     * Entries are separated by '~', which also opens and closes the string.
     */
    private static final String STRING_TABLE = "~L2FwaS9hdmF0YXIvdXBsb2FkQXZhdGFy~L2FwaS91c2VySW5mby9lZGl0VXNlckluZm8=~RVF1Q2hvbmdUb2tlbg==~VEFLRQ==~YXJnMA==~YXJnMQ==~YXJnMg==~YXZhdGFy~ZGF0YQ==~ZXh0cmFfcmVzdWx0X2l0ZW1z~aW5mbw==~bmlja05hbWU=~";
    public static int currentIndex;

    private Context context;

    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.tv_id)
    BrandTextView tvId;
    @BindView(R.id.tv_nickname)
    BrandEditText tvNickname;
    @BindView(R.id.tv_username)
    BrandEditText tvUsername;
    @BindView(R.id.tv_WeChat)
    BrandEditText tvWeChat;
    @BindView(R.id.edt_homeAddress)
    BrandEditText tvAddress;
    @BindView(R.id.iv_star)
    ImageView iv_star;
    @BindView(R.id.iv_citypeople)
    ImageView iv_citypeople;
    @BindView(R.id.phone_value)
    BrandTextView tvPhone_value;

    String TAG = "CommitInfo";

    @BindView(R.id.tv_title)
    BrandTextView tvTitle;
    @BindView(R.id.iv_head_portraits)
    CircleImageView ivHeadPortraits; @BindView(R.id.rl_homeAddress)
    RelativeLayout rl_homeAddress;


    private String avatarPath;

    //拍照
    private ImagePicker cameraDialog;

    public PersonalInformationActivity() {
        super();
        // 加固运行时的启动检查
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_information);
        ButterKnife.bind(this);// 绑定ButterKnife
        tvTitle.setText("身份信息");

        btnRight.setVisibility(View.VISIBLE);
        context=this;

        // Runs after bind and after context is set, so the callback built inside gets a fully
        // bound activity.
        loadSelfInfo();

        // The extra is optional. When it is absent or empty, Glide is not called and the avatar
        // view keeps its layout image.
        String url=getIntent().getStringExtra("url");
        if (url!=null&&!url.equals("")){
            Glide.with(this).load(url).into(ivHeadPortraits);
        }



    }

    /**
     * 初始选择器数据
     */
    private List<String> firstOptions = Arrays.asList(ItemStyles.FIRST_OPTIONS);
    private List<String> secondOptions = Arrays.asList(ItemStyles.SECOND_OPTIONS);
    /**
     * Selection starts at the first option, with an empty value until one is chosen.
     */
    private int selectedIndex = 0;
    private String selectedValue = "";

    @Override
    protected void onStop() {
        x.v(50332111, this);
    }

    //查询个人信息
     public  void loadSelfInfo() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Map<String, Object> params = new HashMap();
        // With no stored token the empty string is sent, and the request still goes out.
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The signer gets the same path that is appended to the base URL below, so change both
        // together.
        final d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/getSelfInfo");
        // The request is tagged "Point", not with this class's TAG field.
        f_2 httpRequest = (f_2) c_2.f(Check.getURL() + "/api/userInfo/getSelfInfo").a((Object) "Point");
        httpRequest = (f_2) httpRequest.a(signedParams);
        httpRequest.a(new PersonInfoCallback(this,this,""));
    }

    static String access$4000(PersonalInformationActivity activity, String s1) {
        return (String) x.l(50332101, activity, s1);
    }

    static void access$4200(PersonalInformationActivity activity) {
        x.v(50332102, activity);
    }

    static Context access$4300(PersonalInformationActivity activity) {
        return (Context) x.l(50332103, activity);
    }

    // 方法体由加固运行时执行
    private void handleClick(View view) {
        x.v(50332104, this, view);
    }




    private void showPickerDialog() {
        x.v(50332105, this);
    }

    private void showDatePicker() {
        x.v(50332106, this);
    }

    /**
     * ButterKnife wires these four ids to one handler. Each id must exist in the layout, or bind
     * fails.
     */
    @OnClick({R.id.iv_back, R.id.btn_right, R.id.rl_homeAddress, R.id.iv_head_portraits})
    void ViewClick(View view){
        x.v(50332107, this, view);
    }

    @Override
    public void onOptionSelected(int index) {
        x.v(50332108, this, index);
    }



    //头像
    public void uploadAvatar(File imageFile) {
        x.v(50332109, this, imageFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        x.v(50332110, this, requestCode, resultCode, data);
    }
}
