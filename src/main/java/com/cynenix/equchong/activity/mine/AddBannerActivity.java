/*
 * Lets a user view and replace the carousel image of the item whose id comes in the intent.
 * onCreate reads that id, asks the server for the current carousel with a signed request, and
 * wires the back, submit, update and image views to the handlers below. Picking an image copies it
 * from the gallery into a cache file that Luban then compresses. Submitting sends the file held in
 * imageFile as Base64, along with the same token and id. Replies arrive in CarouselCallback and
 * CarouselUploadCallback, and applyString shows whichever image is current.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.model.AddBannerBean;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.ActivityUtil;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.FileUtil2;
import com.cynenix.equchong.util.ToastUtils;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

public class AddBannerActivity extends BaseActivity {
    // Encoded string table.
    private static final String encodedStrings = "~Iy4wMA==~LkZpbGVQcm92aWRlcg==~LmpwZw==~L2FwaS9jb21tb2RpdHkvbWFuYWdlci91cGxvYWRDb21tb2RpdHlDYXJvdXNlbA==~MEI=~Qg==~Q29udmVydENvZGU=~RVF1Q2hvbmdUb2tlbg==~R0I=~S0I=~TUI=~T3JpZW50YXRpb24=~YXJnMA==~YXJnMQ==~Y2Fyb3VzZWxJbWc=~Y29tcHJlc3NJbWFnZQ==~ZGF0YQ==~5q2j5Zyo5Y6L57yp5Zu+54mH~6K+35LiK5Lyg6L2u5pKt5Zu+~";
    AddBannerBean bannerBean;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.baseTitleLayout)
    RelativeLayout baseTitleLayout;
    @BindView(R.id.imshili)
    ImageView imshili;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.im_banner)
    ImageView imBanner;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rl_bt)
    RelativeLayout rlBt;
    @BindView(R.id.submit)
    TextView submit;
    /**
     * Replaced in initView by the intent's "id" extra, which is null when that extra is missing.
     */
    private String bannerId = "";
    /**
     * The image to submit; while it is null, onSubmitClick only shows a toast.
     */
    File imageFile = null;

    public AddBannerActivity() {
        super();
        // Injected runtime guard.
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    /** The request code of the gallery pick. */
    static final int PICK_IMAGE = 1001;

    /** A size in bytes as text, in the largest unit above 1 (as FeedBackActivity shows it). */
    private static String formatLong(long bytes) {
        // Both units are computed up front. For 1536 bytes k is 1.5, giving "1.50 KB". Exactly
        // 1024 bytes is not above 1 KB, so it prints "1024 B", and 1048576 bytes prints "1024.00
        // KB".
        double m = (double) bytes / (1024 * 1024);
        double k = (double) bytes / 1024;
        if (m > 1) {
            return String.format("%.2f MB", m);
        }
        if (k > 1) {
            return String.format("%.2f KB", k);
        }
        return String.format("%d B", bytes);
    }

    /** Shows the carousel image at value (the reply of CarouselCallback). */
    static void applyString(AddBannerActivity activity, String value) {
        activity.applyString(value);
    }

    /** A missing file is 0 bytes long. */
    private static long fileSize(File file) throws Exception {
        // A null file also counts as 0 bytes.
        return file != null && file.exists() ? file.length() : 0;
    }

    /** The words of a carousel's review flag (0 in review, 1 passed, 2 refused). */
    public static String transform(String key) {
        // String.valueOf turns a null key into "null", so null, like any text other than "1" or
        // "2", reads as in review.
        switch (String.valueOf(key)) {
            case "1":
                return "审核通过";
            case "2":
                return "审核失败";
            default:
                return "审核中";
        }
    }

    /** Shows the carousel image at key (a server path or a local file) in place of the add prompt. */
    private void applyString(String key) {
        if (key == null || key.isEmpty()) {
            // The empty image is the place to tap to add one.
            llAdd.setVisibility(View.VISIBLE);
            imBanner.setVisibility(View.VISIBLE);
            imBanner.setImageResource(R.mipmap.bannerhd);
            return;
        }
        llAdd.setVisibility(View.GONE);
        imBanner.setVisibility(View.VISIBLE);
        // A path that starts with "/" but is not a local file is treated as a server path and
        // prefixed with Check.URL, so "/img/a.jpg" loads from Check.URL + "/img/a.jpg". A local
        // file path or a full URL loads as it is.
        Glide.with(this).load(key.startsWith("/") && !new File(key).exists() ? Check.URL + key : key).into(imBanner);
    }

    private void initData() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        new RequestOptions().placeholder(R.mipmap.bannerhd);
        // The sample image in imshili is drawn with its corners rounded by 5 pixels.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(5));
        Glide.with(this).load(R.mipmap.bannerhd).apply(options).into(imshili);
        Map params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        // bannerId must already be set here, which is why onCreate runs initView before this
        // method.
        params.put("arg1", bannerId);
        f.f.a.j.d_2 requestParams = AppUtils.buildSignedParams(params, "/api/commodity/manager/getCommodityCarousel");
        f.f.a.c_2.f(Check.URL + "/api/commodity/manager/getCommodityCarousel").a(requestParams)
                .a(new CarouselCallback(this, this, ""));
    }

    private void initView() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initTitleLayout(tTitleLayout);
        baseTitle.setText("轮播图管理");
        // When the intent has no "id" extra this is null, and initData then puts a null arg1 into
        // its request map.
        bannerId = getIntent().getStringExtra("id");
    }

    private void bindListeners() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        ivBack.setOnClickListener(new AddBannerBackListener(this));
        submit.setOnClickListener(new AddBannerSubmitListener(this));
        tvUpdate.setOnClickListener(new AddBannerUpdateListener(this));
        imBanner.setOnClickListener(new AddBannerImageListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        // ButterKnife.bind has to follow setContentView, because the bound views exist only once
        // the layout is inflated, and every later step uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbanner);
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        // initView sets bannerId, which initData sends; the listeners are bound last.
        initView();
        initData();
        bindListeners();
    }

    @Override
    protected void onItemChanged(int position) {
        // This screen has no list of choices.
    }

    /** The file in the cache folder that a picked image is kept in, named by key. */
    public File getCacheFile(String key) {
        // Uses the external cache when getExternalCacheDir returns a folder, and the internal
        // cache otherwise. A key of "carousel123" gives carousel123.jpg.
        File folder = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        return new File(folder, key + ".jpg");
    }
    /** The review flag of a status text (see transform), -1 for another text. */
    public int getIndex(String text) {
        // Tries flags 0 to 2 through transform, so "审核通过" gives 1. Since transform maps every
        // unknown flag to the in-review text, that text always gives 0.
        for (int i = 0; i < 3; i++) {
            if (transform(String.valueOf(i)).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    public void onBackClick(View view) {
        finish();
    }

    /** Sends the picked image (as Base64 text, arg2) for review as the good's carousel. */
    public void onSubmitClick(View view) {
        if (imageFile == null) {
            ToastUtils.showToast("请上传轮播图");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        params.put("arg1", bannerId);
        try {
            // The whole image is read into memory and encoded without line breaks. A read error
            // shows the same prompt as having no image and sends nothing.
            params.put("arg2", android.util.Base64.encodeToString(readAll(imageFile), android.util.Base64.NO_WRAP));
        } catch (java.io.IOException e) {
            ToastUtils.showToast("请上传轮播图");
            return;
        }
        f.f.a.j.d_2 requestParams = AppUtils.buildSignedParams(params, "/api/commodity/manager/uploadCommodityCarousel");
        // The request goes to the same upload endpoint that was signed above.
        f.f.a.c_2.f(Check.URL + "/api/commodity/manager/uploadCommodityCarousel").a(requestParams)
                .a(new CarouselUploadCallback(this, this, "正在上传"));
    }

    /** Picks another image in place of the shown one. */
    public void onUpdateClick(View view) {
        onImageClick(view);
    }

    /** Picks an image from the gallery. */
    public void onImageClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The result comes back in onActivityResult under PICK_IMAGE, so both the image tap and
        // the update button end there.
        startActivityForResult(intent, PICK_IMAGE);
    }

    /** The picked image is copied to the cache, compressed and shown; it is sent on submit. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a reply without a Uri is ignored, and the
        // shown image stays.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The time in milliseconds in the name sends repeated picks to different cache files.
        File picked = getCacheFile("carousel" + System.currentTimeMillis());
        // A file Uri is opened straight from its path, and any other scheme through the content
        // resolver; both streams close when the block ends.
        try (InputStream in = "file".equals(data.getData().getScheme())
                ? new FileInputStream(data.getData().getPath())
                : getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(picked)) {
            // The check runs after both streams are open. A Uri that FileUtil2 reports as private
            // is treated like a failed read and shows the same toast.
            if (FileUtil2.isPrivateFile(this, data.getData())) {
                throw new IOException("not readable");
            }
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            ToastUtils.showToast("图片读取失败");
            return;
        }
        // Compression runs on the copy, and CarouselCompressListener receives its result; this
        // method does not set imageFile itself.
        Luban.with(this).load(picked).setCompressListener(new CarouselCompressListener(this)).launch();
    }

    static byte[] readAll(File file) throws java.io.IOException {
        // The stream closes even when reading fails, and the IOException reaches the caller; the
        // whole file is held in memory at once.
        try (InputStream in = new FileInputStream(file)) {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        }
    }
}
