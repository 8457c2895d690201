/*
 * Shows and edits the signed-in user's profile. On creation it requests the profile from
 * /api/userInfo/getSelfInfo and shows an avatar URL passed in the intent, if there is one. Toolbar
 * and avatar taps go through ViewClick to handleClick, which closes the screen, saves the edited
 * text fields to /api/userInfo/editUserInfo, or opens the ImagePicker. A camera or album image
 * goes through onPhotoSelected and onActivityResult into a cache file, which Luban compresses;
 * uploadAvatar sends an image as Base64 to /api/userInfo/uploadAvatar. Each of these requests
 * carries the stored token as arg0, is signed by AppUtils.buildSignedParams with the same path it
 * is sent to, and is answered by a callback that receives this activity.
 */
package com.cynenix.equchong.activity;

import android.content.Context;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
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
import com.cynenix.equchong.R;
import com.cynenix.equchong.constant.ItemStyles;
import com.cynenix.equchong.customView.BrandEditText;
import com.cynenix.equchong.customView.BrandTextView;
import com.cynenix.equchong.customView.ImagePicker;
import com.cynenix.equchong.constants.AppConfig;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.FileUtil2;

import de.hdodenhof.circleimageview.CircleImageView;

import f.f.a.c_2;
import f.f.a.j.d_2;
import f.f.a.k.f_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import top.zibin.luban.Luban;
import pnf.this_.object.does.not.F5575b270;

//个人信息
public class PersonalInformationActivity extends BaseActivity implements ImagePicker.PhotoSelectListener {
    public static int lastSelectedIndex;
    /**
     * Request code for the camera; the album uses REQUEST_CODE + 1, that is 101, and
     * onActivityResult tells the two results apart by these values.
     */
    public static final int REQUEST_CODE = 100;
    private static final String STRING_TABLE = "~L2FwaS9hdmF0YXIvdXBsb2FkQXZhdGFy~L2FwaS91c2VySW5mby9lZGl0VXNlckluZm8=~RVF1Q2hvbmdUb2tlbg==~VEFLRQ==~YXJnMA==~YXJnMQ==~YXJnMg==~YXZhdGFy~ZGF0YQ==~ZXh0cmFfcmVzdWx0X2l0ZW1z~aW5mbw==~bmlja05hbWU=~";
    public static int currentIndex;
    /** The star level and city badge of the last profile reply (PersonInfoCallback). */
    public static int city_flag;
    public static int level_flag;

    /**
     * Set to this activity in onCreate, so it is null until then; the toasts and getContext read
     * it.
     */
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


    /**
     * Written only through setAvatarPath, which also copies the value into AppConfig.avatarUrl.
     */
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

        // The profile reply is handled by PersonInfoCallback, not by the code below.
        loadSelfInfo();

        // The avatar URL from the caller is shown only when the extra is present and non-empty;
        // otherwise the layout's own image stays.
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
     * Both are written by onPhotoSelected, and selectedValue is also overwritten by onDateChosen,
     * so it holds whichever choice came last.
     */
    private int selectedIndex = 0;
    private String selectedValue = "";

    /** Leaving the screen closes the photo choice and hides the keyboard. */
    @Override
    protected void onStop() {
        super.onStop();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() is null when no view has focus, so the keyboard is hidden only when
        // both the service and a focused view exist.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    //查询个人信息
     public  void loadSelfInfo() {
        if (this == null) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The token falls back to an empty string when none is stored, and it is the only
        // parameter.
        Map<String, Object> params = new HashMap();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The path given for signing matches the one appended to the base URL on the next line.
        final d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/getSelfInfo");
        // This request is tagged with the object "Point", while saveInfo and uploadAvatar use TAG.
        f_2 httpRequest = c_2.f(Check.getURL() + "/api/userInfo/getSelfInfo").a((Object) "Point");
        httpRequest = httpRequest.a(signedParams);
        httpRequest.a(new PersonInfoCallback(this,this,""));
    }

    /** The uploaded avatar's address: kept for the Mine tab, which shows it on return. */
    static String setAvatarPath(PersonalInformationActivity activity, String s1) {
        // Updates both the instance field and the shared static AppConfig.avatarUrl, then returns
        // the same string.
        activity.avatarPath = s1;
        AppConfig.avatarUrl = s1;
        return s1;
    }

    /** The profile was saved: back to the Mine tab with the new nickname. */
    static void finishWithNickname(PersonalInformationActivity activity) {
        Intent data = new Intent();
        // Sends the nickname field's text as it stands, without the trim applied in saveInfo,
        // under the extra key nickName.
        data.putExtra("nickName", activity.tvNickname.getText().toString());
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    static Context getContext(PersonalInformationActivity activity) {
        // Null if called before onCreate has run.
        return activity.context;
    }

    // 方法体由加固运行时执行
    private void handleClick(View view) {
        // Only the four ids bound in ViewClick reach this switch; any other id falls through with
        // no action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_right:
                saveInfo();
                break;
            case R.id.rl_homeAddress:
                // The home address is typed in its field.
                tvAddress.requestFocus();
                // Setting the selection to the text length puts the cursor after the last
                // character.
                tvAddress.setSelection(tvAddress.getText().length());
                break;
            case R.id.iv_head_portraits:
                showPickerDialog();
                break;
        }
    }

    /** Sends the edited nickname, name, WeChat and home address (the nickname may not be empty). */
    private void saveInfo() {
        // The nickname is trimmed, so one made only of spaces counts as empty and no request is
        // sent.
        String nickName = tvNickname.getText().toString().trim();
        if (nickName.isEmpty()) {
            Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new HashMap();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", nickName);
        // The other fields are trimmed and sent even when they are empty, as empty strings.
        params.put("arg2", tvUsername.getText().toString().trim());
        params.put("arg3", tvWeChat.getText().toString().trim());
        params.put("arg4", tvAddress.getText().toString().trim());
        final d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/editUserInfo");
        f_2 httpRequest = c_2.f(Check.getURL() + "/api/userInfo/editUserInfo").a((Object) TAG);
        httpRequest = httpRequest.a(signedParams);
        // The third argument is a progress text; loadSelfInfo passes an empty one.
        httpRequest.a(new PersonEditCallback(this, this, "保存中..."));
    }

    /** The avatar's source: camera or album. */
    private void showPickerDialog() {
        // The dialog is created on first use and reused afterwards; this activity serves as both
        // its context and its PhotoSelectListener.
        if (cameraDialog == null) {
            cameraDialog = new ImagePicker(this, this);
        }
        cameraDialog.show();
    }

    /** A date chosen in the calendar is kept as the selected value. */
    private void showDatePicker() {
        Calendar now = Calendar.getInstance();
        // The calendar opens on today's date, and PersonDateListener is given this activity.
        new DatePickerDialog(this, new PersonDateListener(this), now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    void onDateChosen(int year, int month, int day) {
        // DatePickerDialog months start at 0, so month 0 is written as 01. %04d pads the year to
        // four digits, and Locale.US keeps the digits ASCII.
        selectedValue = String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day);
    }

    @OnClick({R.id.iv_back, R.id.btn_right, R.id.rl_homeAddress, R.id.iv_head_portraits})
    void ViewClick(View view){
        handleClick(view);
    }

    /** 0: the camera (its picture comes back as a bitmap), 1: the album. */
    @Override
    public void onPhotoSelected(int index) {
        // index must be a valid position in firstOptions; otherwise get throws
        // IndexOutOfBoundsException before any intent is started.
        selectedIndex = index;
        selectedValue = firstOptions.get(index);
        if (index == 0) {
            // With no output extra, the camera app returns only a small bitmap under the data
            // extra, which onActivityResult reads.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE + 1);
        }
    }



    //头像
    public void uploadAvatar(File imageFile) {
        byte[] bytes;
        try {
            // The whole file is read into memory. A read failure shows a toast and stops before
            // any request is sent.
            bytes = java.nio.file.Files.readAllBytes(imageFile.toPath());
        } catch (java.io.IOException e) {
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // decodeByteArray returns null for bytes it cannot decode. The preview then stays
        // unchanged, but the bytes are still uploaded.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            ivHeadPortraits.setImageBitmap(bitmap);
        }
        Map<String, Object> params = new HashMap();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The image travels in arg1 as Base64 text with no line breaks, inside the signed
        // parameters rather than as a separate file part.
        params.put("arg1", Base64.encodeToString(bytes, Base64.NO_WRAP));
        final d_2 signedParams = AppUtils.buildSignedParams(params, "/api/userInfo/uploadAvatar");
        f_2 httpRequest = c_2.f(Check.getURL() + "/api/userInfo/uploadAvatar").a((Object) TAG);
        httpRequest = httpRequest.a(signedParams);
        httpRequest.a(new AvatarUploadCallback(this, this, "上传中..."));
    }

    /** A picture from the camera (REQUEST_CODE) or the album (REQUEST_CODE + 1) is compressed and uploaded. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an Intent, is ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // A new file in the app's cache directory, named by the current time in milliseconds,
        // holds the picture from either source.
        File picture = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try {
            if (requestCode == REQUEST_CODE) {
                // The camera's thumbnail arrives as a Bitmap in the data extra; without it,
                // nothing is written or uploaded.
                Bitmap photo = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (photo == null) {
                    return;
                }
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    // The picture is written as JPEG at quality 90 before Luban compresses it
                    // again.
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else if (requestCode == REQUEST_CODE + 1 && data.getData() != null) {
                Uri uri = data.getData();
                // A URI that FileUtil2.isPrivateFile flags is turned into an IOException, so it
                // ends in the same toast as a read error.
                if (FileUtil2.isPrivateFile(this, uri)) {
                    throw new IOException("not readable");
                }
                // A file: URI is opened by its path; any other scheme goes through the content
                // resolver.
                try (InputStream in = "file".equals(uri.getScheme())
                        ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri)) {
                    // openInputStream can return null, which Files.copy rejects with a
                    // NullPointerException; the catch below handles that like an I/O error.
                    java.nio.file.Files.copy(in, picture.toPath());
                }
            } else {
                // Any other request code, or an album result without a URI, is ignored.
                return;
            }
        } catch (IOException | NullPointerException e) {
            Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compressed first (Luban), then uploaded (AvatarCompressListener).
        Luban.with(this).load(picture).setCompressListener(new AvatarCompressListener(this)).launch();
    }
}
