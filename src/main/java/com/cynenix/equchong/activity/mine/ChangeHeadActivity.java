/*
 * Lets a merchant apply to change the shop's head picture, which is then reviewed. onCreate reads
 * the current picture URL from the intent and requests the latest application; ChangeHeadCallback
 * shows its status and sets submitState and pendingUrl. Tapping the centre area opens ImagePicker,
 * and onPhotoSelected starts the camera or the gallery. onActivityResult turns the result into a
 * cache file and passes it to Luban for compression with ChangeHeadCompressListener. onImageChosen
 * stores a file in chosenFile and previews it, and onSubmitClick uploads chosenFile as Base64.
 * Both the picker and submit are refused while submitState is 2.
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.constant.ItemStyles;
import com.cynenix.equchong.customView.ImagePicker;
import com.cynenix.equchong.model.ChangeHeadBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import f.f.a.c_2;
import f.f.a.j.d_2;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class ChangeHeadActivity extends BaseActivity implements ImagePicker.PhotoSelectListener {

    private static final String STRING_POOL = "~L2FwaS9tZXJjaGFudC91cGRhdGVNZXJjaGFudEltZw==~RVF1Q2hvbmdUb2tlbg==~VEFLRQ==~YXJnMA==~YXJnMQ==~ZGF0YQ==~ZXh0cmFfcmVzdWx0X2l0ZW1z~5LiN5Y+v5o+Q5Lqk~5LiN5Y+v6YCJ5oup~6K+36YCJ5oup5aS05YOP~6K+36YeN5paw5LiK5Lyg~";

    @BindView(R.id.iv_back)
    ImageView ivBack;     //返回
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;  //title
    @BindView(R.id.baseTitle)
    TextView baseTitle;  //title

    @BindView(R.id.rl_bt)
    RelativeLayout rlBt;
    @BindView(R.id.im_sj)
    ImageView imSj;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bhcontent)
    TextView tvBhcontent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.im_sh)
    ImageView imSh;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.im_shop)
    ImageView imShop;


        /*
        店铺头像修改
         */

    String headUrl;

//    选择图片

    private ImagePicker imagePicker;

    /**
     * The two request codes tell onActivityResult whether a result came from the gallery (100) or
     * the camera (101).
     */
    public static final int REQUEST_CODE_PICK = 100;
    /** The camera's request code. */
    public static final int REQUEST_CODE_CAMERA = 101;
    /** The file the camera writes to, and the compressed picture chosen to send. */
    private File cameraFile;
    /**
     * Stays null until onImageChosen runs; onSubmitClick refuses to send while it is null.
     */
    File chosenFile;
    /**
     * Filled by ChangeHeadCallback from the latest-application reply.
     */
    ChangeHeadBean headBean;

    /**
     * onPhotoSelected compares the picked entry with ItemStyles.ITEMS[0] to decide between camera
     * and gallery.
     */
    private List<String> options = Arrays.asList(ItemStyles.ITEMS);

    /**
     * Holds the picture URL of the latest application, or an empty string when there is none. It
     * is written and read by ChangeHeadCallback through the static helpers below.
     */
    private String pendingUrl ="";

    /**
     * 1 lets the picker and submit run. 2 makes both show a toast and return. ChangeHeadCallback
     * sets it from applyFlag and examineFlag.
     */
    int submitState =1;  //是否可提交

    public ChangeHeadActivity() {
        super();
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;

        Map<String, String> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // The signing path must match the path requested on the next line.
        d_2 requestParams = AppUtils.buildSignedParams(params, "/api/merchant/getImgRecentApply");

        c_2.f(Check.getURL() + "/api/merchant/getImgRecentApply").a(requestParams).a(new ChangeHeadCallback(this, this, ""));
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("修改店铺头像");

        // Null if the extra is absent. ChangeHeadCallback loads this URL into imShop.
        headUrl = getIntent().getStringExtra("headurl");


    }

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        llCenter.setOnClickListener(this::onPhotoClick);
        ivBack.setOnClickListener(this::onBackClick);
        tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changehead);
        ButterKnife.bind(this);

        initView();
        initData();
        bindListeners();


    }

    /**
     * These package-level static helpers let ChangeHeadCallback read and write the private
     * pendingUrl. The setter returns the value it stores.
     */
    static String getPendingUrl(ChangeHeadActivity activity) {
        return activity.pendingUrl;
    }

    static String setPendingUrl(ChangeHeadActivity activity, String url) {
        activity.pendingUrl = url;
        return url;
    }

    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackClick(view);
                break;
            case R.id.ll_center:
                onPhotoClick(view);
                break;
            case R.id.tv_submit:
                onSubmitClick(view);
                break;
        }
    }

    private void openPicker() {
        // A new picker is created on every open; this activity is both its host and the
        // PhotoSelectListener that receives onPhotoSelected.
        imagePicker = new ImagePicker(this, this);
        imagePicker.show();
    }

    @Override
    public void onPhotoSelected(int index) {
        // options: 0 the camera, 1 the album.
        if (options.get(index).equals(ItemStyles.ITEMS[0])) {
            // The millisecond timestamp makes each capture file name distinct, in the form
            // shophead_<millis>.jpg inside the app cache.
            cameraFile = new File(getCacheDir(), "shophead_" + System.currentTimeMillis() + ".jpg");
            // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with
            // the authority package name + ".provider" covers the cache directory.
            android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, uri);
            // The write grant lets the camera app save into the content URI passed as
            // EXTRA_OUTPUT.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK);
        }
    }

    public void onImageChosen(File file) {
        chosenFile = file;
        // decodeFile returns null when the file cannot be decoded. The preview then stays
        // unchanged, but chosenFile is still set.
        android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            imShop.setImageBitmap(bitmap);
        }
    }

    public void onPhotoClick(View view) {
        if (submitState == 2) {
            android.widget.Toast.makeText(this, "店铺头像审核中，不可修改", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        openPicker();
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onSubmitClick(View view) {
        if (submitState == 2) {
            android.widget.Toast.makeText(this, "店铺头像审核中，不可修改", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        if (chosenFile == null) {
            android.widget.Toast.makeText(this, "请选择图片", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        byte[] bytes;
        try {
            // The whole file is read into memory before encoding, so its size directly sets the
            // request size.
            bytes = java.nio.file.Files.readAllBytes(chosenFile.toPath());
        } catch (java.io.IOException e) {
            android.widget.Toast.makeText(this, "图片读取失败", android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // NO_WRAP keeps the Base64 text on one line, with no inserted line breaks.
        params.put("arg1", android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP));
        d_2 requestParams = AppUtils.buildSignedParams(params, "/api/merchant/applyImg");
        // The upload reply goes to ChangeRequestCallback, which shows the uploading message while
        // it waits.
        c_2.f(Check.getURL() + "/api/merchant/applyImg").a(requestParams).a(new ChangeRequestCallback(this, "正在上传..."));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, leaving chosenFile as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        File picture = null;
        if (requestCode == REQUEST_CODE_CAMERA) {
            // For the camera, the picture is read from cameraFile, which was passed as
            // EXTRA_OUTPUT; data is not used.
            picture = cameraFile;
        } else if (requestCode == REQUEST_CODE_PICK && data != null && data.getData() != null) {
            android.net.Uri uri = data.getData();
            picture = new File(getCacheDir(), "shophead_" + System.currentTimeMillis() + ".jpg");
            // A file URI is opened as a path and any other URI through the content resolver.
            // openInputStream can return null, and Files.copy then throws the NullPointerException
            // caught below.
            try (java.io.InputStream in = "file".equals(uri.getScheme())
                    ? new java.io.FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri)) {
                // If FileUtil2.isPrivateFile reports the URI, an IOException is thrown, so the
                // stream is closed and the same failure path runs.
                if (com.cynenix.equchong.util.FileUtil2.isPrivateFile(this, uri)) {
                    throw new java.io.IOException("not readable");
                }
                // Files.copy fails if the target already exists; the timestamped name keeps
                // targets distinct.
                java.nio.file.Files.copy(in, picture.toPath());
            } catch (java.io.IOException | NullPointerException e) {
                // The partly written copy is removed before the toast, so a failed pick leaves no
                // cache file behind.
                picture.delete();
                android.widget.Toast.makeText(this, "图片读取失败", android.widget.Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // picture stays null for other request codes or a gallery result without data. isFile is
        // false if the camera wrote nothing.
        if (picture != null && picture.isFile()) {
            top.zibin.luban.Luban.with(this).load(picture).setCompressListener(new ChangeHeadCompressListener(this)).launch();
        }
    }
}
