/*
 * Shows a form for adding or editing one of a shop's goods, and posts it to the server. onCreate
 * binds the views and then runs initView, initData and setListeners in that order. initData either
 * loads an existing good named by the "arg2" extra or shows one empty add cell in the picture
 * grid. Texts edited in AddShopTextDialog come back over the event bus to strings(), while the
 * category and start time come back to onActivityResult. onSubmitClick checks the required values,
 * turns new local pictures into Base64, and sends every field as signed params "arg0" to "arg18"
 * plus "picture1" to "picture3".
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.mine.ReportPhotoAdapter;
import com.cynenix.equchong.model.AddShopBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.model.ImageListBean;
import com.cynenix.equchong.util.ActivityUtil;
import com.cynenix.equchong.util.ToastUtils;
import com.cynenix.equchong.dialog.DialogBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.FileUtil2;
import com.cynenix.equchong.util.EventBusUtil;
import com.cynenix.equchong.util.SharedPrefsUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class AddShopActivity extends BaseActivity {
    private static final String STRING_POOL = "~LTE=~LkZpbGVQcm92aWRlcg==~LmpwZw==~L2FwaS9jb21tb2RpdHkvbWFuYWdlci9hZGRPckVkaXQ=~L2FwaS9jb21tb2RpdHkvbWFuYWdlci9kZWxldGU=~L3d1bGl1Lw==~MQ==~Q29udmVydENvZGU=~RVF1Q2hvbmdUb2tlbg==~T3JpZW50YXRpb24=~YWRkaW1n~YXJnMA==~YXJnMQ==~YXJnMTA=~YXJnMTE=~YXJnMTI=~YXJnMTM=~YXJnMTQ=~YXJnMTU=~YXJnMTY=~YXJnMTc=~YXJnMTg=~YXJnMg==~YXJnMw==~YXJnM25hbWU=~YXJnNA==~YXJnNQ==~YXJnNg==~YXJnNw==~YXJnOA==~YXJnOQ==~YmVhbg==~Y29tcHJlc3NJbWFnZQ==~ZGF0YQ==~ZGVzY3JpYmU=~aHR0cA==~aW1hZ2VsaXN0~bW91bnRlZA==~cGljdHVyZQ==~cGljdHVyZTE=~cGljdHVyZURldGFpbHMx~cGljdHVyZURldGFpbHMy~cGljdHVyZURldGFpbHMz~cGljdHVyZURldGFpbHM0~cGljdHVyZURldGFpbHM1~c2hvcGlk~dHlwZXNz~eXl5eS1NTS1kZCBISDptbQ==~5YiG~5Y+W5raI~5bCP5pe26aKE57qm~5bey5aGr5YaZ~5bm0~5o+Q5YmN~5o+Q56S6~5peg6ZyA6aKE57qm~5pel~5pe2~5piv5ZCm5Yig6Zmk5q2k5ZWG5ZOB~5pyI~5pyq57yW6L6R~56Gu6K6k~6Iez5bCR5LiK5Lyg5LiA5byg5Li75Zu+~6K+35aGr5YaZ5ZWG5ZOB6K+m5oOF~6K+357yW6L6R5ZWG5ZOB5o+P6L+w~6K+357yW6L6R5ZWG5ZOB6K+m5oOF~6K+36L6T5YWl5L2/55So5pyJ5pWI5pyf5byA5aeL5pe26Ze0~6K+36L6T5YWl5L2/55So5pyJ5pWI5pyf57uT5p2f5pe26Ze0~6K+36L6T5YWl5L2/55So6KeE5YiZ~6K+36L6T5YWl5Y2V54us6LSt5Lmw5Lu3~6K+36L6T5YWl5Y6f5Lu3~6K+36L6T5YWl5ZWG5ZOB5ZCN56ew~6K+36L6T5YWl5bqT5a2Y5pWw6YeP~6K+36L6T5YWl5byA5oqi5pe26Ze0~6K+36L6T5YWl5ou85Zui5Lu3~6K+36L6T5YWl57uT5p2f5pe26Ze0~6K+36YCJ5oup5ZWG5ZOB5YiG57G7~";

    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    List<ImageListBean> imageList = new ArrayList<>();
    @BindView(R.id.r_photoList)
    RecyclerView rPhotoList;
    private ReportPhotoAdapter photoAdapter;
    /**
     * Paths of the form's pictures in display order, never including the empty add cell. It is
     * created in initView, so it is null until then. New pictures are cache files; entries that
     * are not files on this device are sent back unchanged by onSubmitClick.
     */
    private List<String> pathList;
    /**
     * Id of the good being edited, taken from the "arg2" extra. It stays empty for a new good, and
     * is sent as "arg2" by both save and delete.
     */
    private String commodityId = "";
    private String shopName = "";
    private String shopClass = "";
    private String usage = "";
    private String information = "";
    private String imageText = "";
    private String describe = "";
    /**
     * Start time in "yyyy-MM-dd HH:mm" form. onSubmitClick requires it and sends it as "arg13";
     * onKqTimeClick passes it to AddTimeStatusActivity as "arg13".
     */
    private String kqTime = "";
    /**
     * Booking hours text, written by updateShopField and the "reserve" bus message, and sent as
     * "arg11".
     */
    private String bizHours = "";
    private String arg5Value = "";
    private String arg6Value = "";
    private String arg7Value = "";
    private String arg8Value = "";
    /**
     * End time, required by onSubmitClick and sent as "arg14".
     */
    private String arg9Value = "";
    private String arg10Value = "";
    /**
     * Validity start and end (this field and the next), sent as "arg15" and "arg16" and not
     * checked before submitting.
     */
    private String arg11Value = "";
    private String arg12Value = "";
    private File pictureFile1 = null;
    private File pictureFile2 = null;
    private File pictureFile3 = null;
    private File pictureFile4 = null;
    private File pictureFile5 = null;
    private File pictureFile6 = null;
    /**
     * Target file of the camera capture. openCamera makes a new one on each call, and
     * onActivityResult reads it for REQUEST_CAMERA, so a second capture started before the first
     * result replaces it.
     */
    File pictureFile7 = null;
    File pictureFile8 = null;
    /**
     * The "type" extra, or empty when none is given. onShopClassClick forwards it to
     * ShopClassActivity.
     */
    private String shopType = "";
    /**
     * While null, onRightClick does nothing.
     */
    AddShopBean addShopBean = null;

    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_bh)
    TextView tvBh;
    @BindView(R.id.ed_arg4)
    TextView edArg4;
    @BindView(R.id.ed_arg5)
    TextView edArg5;
    @BindView(R.id.ed_arg7)
    EditText edArg7;
    @BindView(R.id.ed_arg8)
    EditText edArg8;
    @BindView(R.id.ed_arg9)
    EditText edArg9;
    @BindView(R.id.ed_arg17)
    EditText edArg17;
    @BindView(R.id.ed_arg18)
    EditText edArg18;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.tv_arg3name)
    TextView tvArg3name;
    @BindView(R.id.tv_arg14)
    TextView tvArg14;
    @BindView(R.id.tv_arg15)
    TextView tvArg15;
    @BindView(R.id.tv_arg16)
    TextView tvArg16;
    @BindView(R.id.left_one)
    TextView leftOne;
    @BindView(R.id.left_pt)
    TextView leftPt;
    @BindView(R.id.tv_arg12)
    TextView tvArg12;
    @BindView(R.id.tv_arg13)
    TextView tvArg13;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.tv_arg10)
    TextView tvArg10;
    @BindView(R.id.ed_arg11)
    TextView edArg11;
    @BindView(R.id.ll_shopname)
    LinearLayout llShopname;
    @BindView(R.id.ll_arg5)
    LinearLayout llArg5;
    @BindView(R.id.ll_shopclass)
    LinearLayout llShopclass;
    @BindView(R.id.ll_useage)
    LinearLayout llUseage;
    @BindView(R.id.ll_information)
    LinearLayout llInformation;
    @BindView(R.id.ll_imagetext)
    LinearLayout llImagetext;
    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.ll_kqtime)
    LinearLayout llKqtime;
    @BindView(R.id.rl_bt)
    RelativeLayout rlBt;
    @BindView(R.id.ll_arg14)
    LinearLayout llArg14;
    @BindView(R.id.ll_arg15)
    LinearLayout llArg15;
    @BindView(R.id.ll_arg16)
    LinearLayout llArg16;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Holds the last picker built by the three show*Picker methods; each of them replaces it.
     */
    private TimePickerView pickerView;

    public AddShopActivity() {
        super();
        // runtime protection hooks
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /**
     * Relies on initView having created photoAdapter, which the else branch uses.
     */
    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Starts the form at its top.
        scrollView.scrollTo(0, 0);
        // An "arg2" extra means an existing good: its details are requested and the reply goes to
        // AddShopDetailCallback.
        if (getIntent().getStringExtra("arg2") != null) {
            commodityId = getIntent().getStringExtra("arg2");
            HashMap<String, String> arg0Parma = new HashMap<>();
            // The login token is read with "" as the default, so a missing token is sent as an
            // empty string, not left out.
            arg0Parma.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
            arg0Parma.put("arg1", SharedPrefsUtil.getString(MyApp.getContext(), "shopid", ""));
            arg0Parma.put("arg2", commodityId);
            // The params are signed against the same path that the URL below ends with.
            f.f.a.j.d_2 parma = AppUtils.buildSignedParams(arg0Parma, "/api/commodity/manager/get");
            f.f.a.k.f_2 api = f.f.a.c_2.f(Check.URL + "/api/commodity/manager/get")
                    .c("cacheKey");
            api.a(parma)
                    .a(new AddShopDetailCallback(AddShopActivity.this, AddShopActivity.this, ""));
        } else {
            // A new good starts with one empty string, which the grid shows as the add cell.
            photoAdapter.addItem("");
        }
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Registers strings() to receive the texts AddShopTextDialog posts; onDestroy unregisters
        // it.
        EventBusUtil.register(AddShopActivity.this);
        initTitleLayout(tTitleLayout);
        baseTitle.setText("添加商品");
        // Looks up the same id that ButterKnife has already bound.
        rPhotoList = findViewById(R.id.r_photoList);
        // Three columns, the same as MAX_PICTURES, so a full set of pictures fills one row.
        rPhotoList.setLayoutManager(new GridLayoutManager(MyApp.getContext(), 3));
        photoAdapter = new ReportPhotoAdapter(MyApp.getContext(), new ArrayList<>());
        rPhotoList.setAdapter(photoAdapter);
        // initData, onActivityResult and onSubmitClick all read this list, so it has to exist
        // before any of them runs.
        pathList = new ArrayList<>();
        if (getIntent().getStringExtra("type") != null) {
            shopType = getIntent().getStringExtra("type");
        }
    }

    private void setListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The price watchers are fed by the edit fields; onSubmitClick later reads edArg17 and
        // edArg18 directly as "arg17" and "arg18".
        edArg18.addTextChangedListener(new OnePriceWatcher(AddShopActivity.this));
        edArg17.addTextChangedListener(new GroupPriceWatcher(AddShopActivity.this));
        baseRightTv.setOnClickListener(new AddShopRightClickListener(AddShopActivity.this));
        ivBack.setOnClickListener(new AddShopBackClickListener(AddShopActivity.this));
        llShopname.setOnClickListener(new AddShopNameClickListener(AddShopActivity.this));
        llArg5.setOnClickListener(new AddShopArg5ClickListener(AddShopActivity.this));
        llShopclass.setOnClickListener(new AddShopClassClickListener(AddShopActivity.this));
        llUseage.setOnClickListener(new AddShopUsageClickListener(AddShopActivity.this));
        llInformation.setOnClickListener(new AddShopInfoClickListener(AddShopActivity.this));
        llImagetext.setOnClickListener(new AddShopImageTextClickListener(AddShopActivity.this));
        llDescribe.setOnClickListener(new AddShopDescribeClickListener(AddShopActivity.this));
        llKqtime.setOnClickListener(new AddShopKqTimeClickListener(AddShopActivity.this));
        // The three time rows share listener instances that hold no activity; the static pickers
        // below take only a View and get the activity from its context.
        llArg14.setOnClickListener(AddShopArg14ClickListener.INSTANCE);
        llArg15.setOnClickListener(AddShopArg15ClickListener.INSTANCE);
        llArg16.setOnClickListener(AddShopArg16ClickListener.INSTANCE);
        photoAdapter.setOnItemClickListener(new AddShopPhotoClickListener(AddShopActivity.this));
        submit.setOnClickListener(new AddShopSubmitClickListener(AddShopActivity.this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        super.onCreate(savedInstanceState);
        setContentView(com.cynenix.equchong.R.layout.activity_addshop);
        // Binding must come before initView, which reads the bound views.
        ButterKnife.bind(this);
        // Registers this screen with ActivityUtil. AddTimeStatusActivity does not do this.
        ActivityUtil.addActivity(this);
        // The order matters: initView creates photoAdapter and pathList, which initData and
        // setListeners use. Calling either of them first would throw a NullPointerException.
        initView();
        initData();
        setListeners();
    }

    /** Request codes of the screens this form opens. */
    static final int REQUEST_GALLERY = 1;
    /**
     * REQUEST_CAMERA is also the permission request code, so onRequestPermissionsResult can pass
     * it straight to onPermissionResult.
     */
    static final int REQUEST_CAMERA = 2;
    static final int REQUEST_CLASS = 3;
    static final int REQUEST_TIME = 4;
    /** The main pictures a good may have. */
    static final int MAX_PICTURES = 3;

    /** Takes a picture with the camera into a file of the cache. */
    private void openCamera() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // The timestamp gives each capture a new file name, so an earlier picture in pathList is
        // not overwritten.
        pictureFile7 = getImageFile("camera" + System.currentTimeMillis());
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                androidx.core.content.FileProvider.getUriForFile(this, getPackageName() + ".provider", pictureFile7));
        // Lets the camera app write to that uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** Picks a picture of the gallery. */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The result arrives in onActivityResult under REQUEST_GALLERY, with the picked uri in
        // data.getData().
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** Asks where the picture comes from. */
    private void showSelectDialog() {
        // The choice is handled by AddShopPhotoSourceListener.
        new android.app.AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new AddShopPhotoSourceListener(this))
                .show();
    }

    /** The camera needs its permission (AddShopPhotoSourceListener). */
    void checkPermissionsForCamera() {
        checkPermissions();
    }

    /** The camera needs its permission; the gallery does not. */
    private void checkPermissions() {
        // If the permission is already granted, the camera opens at once. Otherwise the system
        // asks, and the answer arrives in onRequestPermissionsResult with REQUEST_CAMERA.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA)
                == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(REQUEST_CAMERA);
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 into the internal cache as name + ".jpg", replacing
     * any file of that name. The stream is closed even if compress throws, and IOException goes to
     * the caller.
     */
    public static File saveBitmap(Bitmap bitmap, String name) throws IOException {
        File file = new File(MyApp.getContext().getCacheDir(), name + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    // Field accessors for the listeners and callbacks of this package.
    static File setPictureFile1(AddShopActivity activity, File file) {
        activity.pictureFile1 = file;
        return file;
    }

    static String setShopName(AddShopActivity activity, String value) {
        activity.shopName = value;
        return value;
    }

    static String formatDate(AddShopActivity activity, Date date) {
        return activity.formatDate(date);
    }

    /** A date as the form shows it, to the minute (the pickers add ":00"). */
    String formatDate(Date date) {
        // Uses a 24-hour clock, drops the seconds, and makes a new formatter on each call.
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).format(date);
    }

    static List getPathList(AddShopActivity activity) {
        return activity.pathList;
    }

    /** Sets the booking hours (bizHours) and shows whether they are filled (edArg11). */
    private void updateShopField(final String bizHours, final String arg11) {
        // edArg11 receives the state label from strings(), not the hours themselves.
        this.bizHours = bizHours;
        edArg11.setText(arg11);
    }

    static ReportPhotoAdapter getPhotoAdapter(AddShopActivity activity) {
        return activity.photoAdapter;
    }

    static File setPictureFile2(AddShopActivity activity, File file) {
        activity.pictureFile2 = file;
        return file;
    }

    static String setInformation(AddShopActivity activity, String value) {
        activity.information = value;
        return value;
    }

    static File setPictureFile3(AddShopActivity activity, File file) {
        activity.pictureFile3 = file;
        return file;
    }

    static String getKqTime(AddShopActivity activity) {
        return activity.kqTime;
    }

    /** Sets the end time. */
    static String setArg9Value(AddShopActivity activity, String value) {
        activity.arg9Value = value;
        return value;
    }

    static File setPictureFile4(AddShopActivity activity, File file) {
        activity.pictureFile4 = file;
        return file;
    }

    static String getArg9Value(AddShopActivity activity) {
        return activity.arg9Value;
    }

    /** Sets the start of the validity. */
    static String setArg11Value(AddShopActivity activity, String value) {
        activity.arg11Value = value;
        return value;
    }

    static File setPictureFile5(AddShopActivity activity, File file) {
        activity.pictureFile5 = file;
        return file;
    }

    static String getArg11Value(AddShopActivity activity) {
        return activity.arg11Value;
    }

    /** Sets the end of the validity. */
    static String setArg12Value(AddShopActivity activity, String value) {
        activity.arg12Value = value;
        return value;
    }

    /**
     * A picture taken or picked goes into the form's pictures (ahead of the add cell, which goes
     * once there are three); a chosen category or start time shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, including a cancelled camera capture.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CLASS && data != null) {
            // A missing id becomes "", so onSubmitClick still reports the category as unchosen.
            shopClass = data.getStringExtra("id") == null ? "" : data.getStringExtra("id");
            tvArg3name.setText(data.getStringExtra("desc"));
            return;
        }
        // The chosen time is parsed with the same pattern as formatDate and handed to
        // StartTimePickerListener as if it had been picked, with no view. A string in any other
        // form is printed and dropped.
        if (requestCode == REQUEST_TIME && data != null && data.getStringExtra("time") != null) {
            try {
                new StartTimePickerListener(this).onTimeSelect(
                        new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA).parse(data.getStringExtra("time")), null);
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
            return;
        }
        File picture = null;
        if (requestCode == REQUEST_CAMERA) {
            // If the camera app wrote nothing, the isFile check below drops the capture.
            picture = pictureFile7;
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // A gallery picture is copied into its own cache file, so onSubmitClick can later read
            // it as a plain file.
            picture = getImageFile("gallery" + System.currentTimeMillis());
            // "file" uris are opened by path, and all others through the ContentResolver.
            try (java.io.InputStream in = "file".equals(data.getData().getScheme())
                    ? new java.io.FileInputStream(data.getData().getPath())
                    : getContentResolver().openInputStream(data.getData());
                 java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
                // When FileUtil2.isPrivateFile reports the uri, the throw ends the copy, and the
                // catch below sets picture to null, so nothing is added.
                if (FileUtil2.isPrivateFile(this, data.getData())) {
                    throw new IOException("not readable");
                }
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns no more bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                picture = null;
            }
        }
        if (picture == null || !picture.isFile()) {
            return;
        }
        pathList.add(picture.getPath());
        // The add cell is put on a copy, so it never enters pathList. For example, two paths are
        // shown as [p1, p2, ""], and three as [p1, p2, p3] with no add cell.
        List<String> shown = new ArrayList<>(pathList);
        if (shown.size() < MAX_PICTURES) {
            shown.add("");
        }
        photoAdapter.setItems(shown);
        // Selection goes back to the first cell after each added picture.
        photoAdapter.setSelectedPosition(0);
    }

    public static final Bitmap loadBitmap(String imgpath) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
        return android.graphics.BitmapFactory.decodeFile(imgpath);
    }

    static File setPictureFile6(AddShopActivity activity, File file) {
        activity.pictureFile6 = file;
        return file;
    }

    static String getArg12Value(AddShopActivity activity) {
        return activity.arg12Value;
    }

    static String setDescribe(AddShopActivity activity, String value) {
        activity.describe = value;
        return value;
    }

    static String getDescribe(AddShopActivity activity) {
        return activity.describe;
    }

    static String setImageText(AddShopActivity activity, String value) {
        activity.imageText = value;
        return value;
    }

    static String getImageText(AddShopActivity activity) {
        return activity.imageText;
    }

    static String setUsage(AddShopActivity activity, String value) {
        activity.usage = value;
        return value;
    }

    static String getUsage(AddShopActivity activity) {
        return activity.usage;
    }

    static String setArg6Value(AddShopActivity activity, String value) {
        activity.arg6Value = value;
        return value;
    }

    static String getArg6Value(AddShopActivity activity) {
        return activity.arg6Value;
    }

    static String setArg7Value(AddShopActivity activity, String value) {
        activity.arg7Value = value;
        return value;
    }

    static String getArg7Value(AddShopActivity activity) {
        return activity.arg7Value;
    }

    static String setKqTime(AddShopActivity activity, String value) {
        activity.kqTime = value;
        return value;
    }

    /** The end time's row (ll_arg14): a date and time picker; the validity's end follows it. */
    static void showEndTimePicker(View view) {
        // Does nothing when the view does not belong to this activity or AppConfig.readOnly is
        // set.
        if (view.getContext() instanceof AddShopActivity && !com.cynenix.equchong.constants.AppConfig.readOnly) {
            AddShopActivity activity = (AddShopActivity) view.getContext();
            activity.pickerView = new TimePickerBuilder(activity, new StartTimeSelectListener(activity))
                    .setType(new boolean[]{true, true, true, true, true, false}).build();
            activity.pickerView.show();
        }
    }

    static String getInformation(AddShopActivity activity) {
        return activity.information;
    }

    static String setArg8Value(AddShopActivity activity, String value) {
        activity.arg8Value = value;
        return value;
    }

    /** The validity's start row (ll_arg15). */
    static void showValidityStartPicker(View view) {
        // Same guard and picker as the end-time row; only the listener that receives the date
        // differs.
        if (view.getContext() instanceof AddShopActivity && !com.cynenix.equchong.constants.AppConfig.readOnly) {
            AddShopActivity activity = (AddShopActivity) view.getContext();
            activity.pickerView = new TimePickerBuilder(activity, new EndTimeSelectListener(activity))
                    .setType(new boolean[]{true, true, true, true, true, false}).build();
            activity.pickerView.show();
        }
    }

    static String getShopName(AddShopActivity activity) {
        return activity.shopName;
    }

    static String setArg10Value(AddShopActivity activity, String value) {
        activity.arg10Value = value;
        return value;
    }

    /** The validity's end row (ll_arg16). */
    static void showValidityEndPicker(View view) {
        // Same guard and picker again, with ExpEndTimePickerListener receiving the date.
        if (view.getContext() instanceof AddShopActivity && !com.cynenix.equchong.constants.AppConfig.readOnly) {
            AddShopActivity activity = (AddShopActivity) view.getContext();
            activity.pickerView = new TimePickerBuilder(activity, new ExpEndTimePickerListener(activity))
                    .setType(new boolean[]{true, true, true, true, true, false}).build();
            activity.pickerView.show();
        }
    }

    /** A file of the cache named fileName (.jpg). */
    public File getImageFile(String fileName) {
        // Uses the external cache and falls back to the internal cache when getExternalCacheDir
        // returns null. The same fileName always gives the same file.
        File folder = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(folder, fileName + ".jpg");
    }
    @Override
    protected void onDestroy() {
        // Matches the registration in initView, so the bus holds no reference to a finished
        // screen.
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onShopClassClick(View view) {
        // In read-only mode the category cannot be changed.
        if (com.cynenix.equchong.constants.AppConfig.readOnly) {
            return;
        }
        Intent intent = new Intent(this, ShopClassActivity.class);
        // The current category id goes as "arg3", and the answer comes back under REQUEST_CLASS.
        intent.putExtra("arg3", shopClass);
        intent.putExtra("type", shopType);
        startActivityForResult(intent, REQUEST_CLASS);
    }

    public void onInformationClick(View view) {
        AddShopTextDialog.show(this, "information", "商品规格", information);
    }

    public void onShopNameClick(View view) {
        // Prefilled from the name view, not from shopName.
        AddShopTextDialog.show(this, "name", "商品名称", edArg4.getText().toString());
    }

    /**
     * A text edited in AddShopTextDialog arrives as "key=value" on the bus: it is kept and shown
     * (the long texts as "已填写" / "未编辑").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void strings(final String arg) {
        // The text is split at the first '=', so a value may itself contain '='. For example,
        // "usage=a=b" stores "a=b" as the usage. A message with no '=' is ignored.
        int eq = arg.indexOf('=');
        if (eq < 0) {
            return;
        }
        String key = arg.substring(0, eq);
        String value = arg.substring(eq + 1);
        // An empty value shows "未编辑" and any other value shows "已填写"; only the long texts use this
        // label.
        String state = value.isEmpty() ? "未编辑" : "已填写";
        switch (key) {
            case "name":
                shopName = value;
                // Name, specification and description show their text itself.
                edArg4.setText(value);
                break;
            case "information":
                information = value;
                edArg5.setText(value);
                break;
            case "describe":
                describe = value;
                tvDescription.setText(value);
                break;
            case "imageText":
                imageText = value;
                tvArg10.setText(state);
                break;
            case "reserve":
                updateShopField(value, state);
                break;
            case "usage":
                usage = value;
                tvArg12.setText(state);
                break;
            // Unknown keys are ignored.
            default:
                break;
        }
    }

    public void onDescribeClick(View view) {
        AddShopTextDialog.show(this, "describe", "商品描述", describe);
    }

    /** The booking hours (ll_arg5). */
    public void onArg5Click(View view) {
        AddShopTextDialog.show(this, "reserve", "预约时间", bizHours);
    }

    public void onUsageClick(View view) {
        AddShopTextDialog.show(this, "usage", "使用规则", usage);
    }

    /** The start time: chosen of the server's start times. */
    public void onKqTimeClick(View view) {
        if (com.cynenix.equchong.constants.AppConfig.readOnly) {
            return;
        }
        // Passes the current start time so the list can know it; the answer comes back under
        // REQUEST_TIME.
        startActivityForResult(new Intent(this, AddTimeStatusActivity.class).putExtra("arg13", kqTime), REQUEST_TIME);
    }

    /**
     * Checks the form in the order it is filled (the first gap is shown) and sends it: a new good,
     * or the good commodityId changed; either waits for review.
     */
    public void onSubmitClick(View view) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // The name is re-read from its view here, replacing the value strings() stored.
        shopName = edArg4.getText().toString().trim();
        String candy = edArg7.getText().toString().trim();
        String unitPrice = edArg8.getText().toString().trim();
        String surplus = edArg9.getText().toString().trim();
        // The checks run in this order and stop at the first empty value, whose message is shown.
        // For example, with pictures present and no name, only "请输入商品名称" appears and nothing is
        // sent. The pictures entry is just "1" or "", since only emptiness is tested.
        String[][] checks = {
                {pathList.isEmpty() ? "" : "1", "至少上传一张主图"},
                {shopName, "请输入商品名称"},
                {shopClass, "请选择商品分类"},
                {candy, "请输入单独购买价"},
                {unitPrice, "请输入原价"},
                {surplus, "请输入库存数量"},
                {kqTime, "请输入开抢时间"},
                {arg9Value, "请输入结束时间"},
        };
        for (String[] check : checks) {
            if (check[0] == null || check[0].isEmpty()) {
                ToastUtils.showToast(check[1]);
                return;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", SharedPrefsUtil.getString(MyApp.getContext(), "shopid", ""));
        params.put("arg2", commodityId);
        params.put("arg3", shopClass);
        params.put("arg4", shopName);
        params.put("arg5", information);
        params.put("arg6", describe);
        params.put("arg7", candy);
        params.put("arg8", unitPrice);
        params.put("arg9", surplus);
        params.put("arg10", imageText);
        params.put("arg11", bizHours);
        params.put("arg12", usage);
        params.put("arg13", kqTime);
        params.put("arg14", arg9Value);
        params.put("arg15", arg11Value);
        params.put("arg16", arg12Value);
        // The group and single prices come straight from their edit fields.
        params.put("arg17", edArg17.getText().toString().trim());
        params.put("arg18", edArg18.getText().toString().trim());
        // A picture of the server goes back as its path; a new one as its content (Base64).
        for (int i = 0; i < pathList.size() && i < MAX_PICTURES; i++) {
            String path = pathList.get(i);
            File file = new File(path);
            if (file.isFile()) {
                try {
                    path = "data:" + android.util.Base64.encodeToString(
                            java.nio.file.Files.readAllBytes(file.toPath()), android.util.Base64.NO_WRAP);
                } catch (IOException e) {
                    // One unreadable picture stops the whole submit.
                    ToastUtils.showToast("图片读取失败");
                    return;
                }
            }
            params.put("picture" + (i + 1), path);
        }
        f.f.a.j.d_2 request = AppUtils.buildSignedParams(params, "/api/commodity/manager/save");
        f.f.a.c_2.f(Check.URL + "/api/commodity/manager/save")
                .a(request)
                .a(new AddShopSubmitCallback(this, this, "正在提交"));
    }

    /** Deletes the good (a refused one: the title's "删除"), once confirmed. */
    public void onRightClick(View view) {
        // Nothing happens for a new good (addShopBean null) or for any examine flag other than 2.
        if (addShopBean == null || addShopBean.getInfo().getExamineFlag() != 2) {
            return;
        }
        // Only the confirm button goes on to AddShopDeleteListener; cancel just closes the dialog.
        new DialogBuilder(this).setTitle("是否删除此商品").setPositiveButton("确认", new AddShopDeleteListener(this)).setNegativeButton("取消", null).show();
    }

    /** Sends the delete of the good shown. */
    void deleteShop() {
        // Sends the same token, shop id and commodityId as the detail request in initData.
        HashMap<String, String> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", SharedPrefsUtil.getString(MyApp.getContext(), "shopid", ""));
        params.put("arg2", commodityId);
        f.f.a.j.d_2 request = AppUtils.buildSignedParams(params, "/api/commodity/manager/delete");
        f.f.a.c_2.f(Check.URL + "/api/commodity/manager/delete")
                .a(request)
                .a(new AddShopSubmitCallback(this, this, ""));
    }

    /** The picture details (图文详情) text. */
    public void onImageTextClick(View view) {
        AddShopTextDialog.show(this, "imageText", "图文详情", imageText);
    }

    /** The add cell of the pictures takes one more; a picture's tap takes it out. */
    public void onPhotoClick(View view) {
        // In read-only mode no picture can be added.
        if (com.cynenix.equchong.constants.AppConfig.readOnly) {
            return;
        }
        showSelectDialog();
    }

    /** The form's own category kind (the "type" extra), "" for a new good. */
    public static String getCommodityType() {
        // Returns "" on every call; shopType is not read here.
        return "";
    }

    @Override
    public void onPermissionResult(int requestCode) {
        // Any code other than REQUEST_CAMERA opens the gallery.
        if (requestCode == REQUEST_CAMERA) {
            openCamera();
        } else {
            openGallery();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since a single permission is requested. A denial shows
        // the toast, and nothing opens.
        if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            onPermissionResult(requestCode);
        } else {
            ToastUtils.showToast("请允许使用相机");
        }
    }

    private int getRequestCode() {
        return REQUEST_GALLERY;
    }

    /** The position of a picture path in the pictures (-1: none). */
    public int getTypeIndex(String text) {
        // Compares with equals and returns the first match when a path appears twice.
        return pathList.indexOf(text);
    }

    // The names the detail callback (AddShopDetailCallback) and the time listeners use.
    List<String> getPictureList() {
        return pathList;
    }

    ReportPhotoAdapter getPictureAdapter() {
        return photoAdapter;
    }

    void setShopName(String value) {
        shopName = value;
    }

    void setTypeId(String value) {
        shopClass = value;
    }

    void setInformation(String value) {
        information = value;
    }

    void setDescribe(String value) {
        describe = value;
    }

    /**
     * arg6Value is not part of the params onSubmitClick sends; the group price sent is read from
     * edArg17.
     */
    void setGroupPrice(String value) {
        arg6Value = value;
    }

    String getGroupPriceText() {
        return arg6Value;
    }

    /**
     * Likewise, arg7Value is not sent; the single price sent is read from edArg18.
     */
    void setOnePrice(String value) {
        arg7Value = value;
    }

    String getOnePriceText() {
        return arg7Value;
    }

    void setTextDetails(String value) {
        imageText = value;
    }

    String getTextDetails() {
        return imageText;
    }

    void setReserveHours(String value) {
        bizHours = value;
    }

    String getReserveHours() {
        return bizHours;
    }

    void setUsageRoles(String value) {
        usage = value;
    }

    String getUsageRoles() {
        return usage;
    }

    /** "1" when the good is sold at a group price too (shows the group and one prices). */
    String getUsage() {
        return arg8Value;
    }

    /** The "type" extra: "1" opens a good that may not be edited as editable (to resubmit it). */
    String getEditFlag() {
        return shopType;
    }

    /**
     * kqTime is the start time that onSubmitClick requires and sends as "arg13".
     */
    void setStartTime(String value) {
        kqTime = value;
    }

    String getStartTimeText() {
        return kqTime;
    }

    /**
     * arg9Value is the end time that onSubmitClick requires and sends as "arg14".
     */
    void setEndTime(String value) {
        arg9Value = value;
    }

    String getEndTimeText() {
        return arg9Value;
    }

    /**
     * The two validity values set here are sent as "arg15" and "arg16".
     */
    void setExpStartTime(String value) {
        arg11Value = value;
    }

    String getExpStartTimeText() {
        return arg11Value;
    }

    void setExpEndTime(String value) {
        arg12Value = value;
    }

    String getExpEndTimeText() {
        return arg12Value;
    }
}
