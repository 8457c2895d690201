/*
 * Lets a user write feedback text, choose one feedback kind from a list loaded from the server,
 * and attach pictures from the camera or a gallery picker before submitting. The picture grid is
 * backed by a list of path strings whose last entry is an empty placeholder cell, and photo counts
 * and insert positions are worked out from that layout. Each new picture is compressed with Luban
 * under its grid position, and PhotoCompressCallback stores the result in photoFile0 to
 * photoFile5. Helper classes in the same package reach private members through the static access
 * methods. Submitting builds the signed parameters on the UI thread and hands them to
 * SubmitFeedbackThread.
 */
package com.cynenix.equchong.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynenix.equchong.R;
import com.cynenix.equchong.activity.BaseActivity;
import com.cynenix.equchong.activity.MyApp;
import com.cynenix.equchong.adapter.mine.FeedBackAdapter;
import com.cynenix.equchong.adapter.mine.FeedBackNewsPhotoAdapter;
import com.cynenix.equchong.model.Check;
import com.cynenix.equchong.util.ActivityUtil;
import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.LogUtil2;
import com.cynenix.equchong.util.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;

public class FeedBackActivity extends BaseActivity {
    private static final String ENCODED_STRINGS = "~Iy4wMA==~LkZpbGVQcm92aWRlcg==~LmpwZw==~L2FwaS9vcGluaW9uL3N1Ym1pdA==~MEI=~Qg==~RVF1Q2hvbmdUb2tlbg==~R0I=~S0I=~TUI=~T3JpZW50YXRpb24=~YW5kcm9pZC5tZWRpYS5hY3Rpb24uSU1BR0VfQ0FQVFVSRQ==~YXJnMA==~YXJnMQ==~YXJnMg==~Y29tcHJlc3NJbWFnZQ==~ZGF0YQ==~b3BpbmlvbkltZzE=~b3BpbmlvbkltZzI=~b3BpbmlvbkltZzM=~b3BpbmlvbkltZzQ=~b3BpbmlvbkltZzU=~b3BpbmlvbkltZzY=~b3V0cHV0~b3V0cHV0X2ltYWdl~5q2j5Zyo5Y6L57yp5Zu+54mH~6K+36L6T5YWl5YaF5a65~6K+36YCJ5oup57G75Z6L~";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.baseTitle)
    TextView baseTitle;
    @BindView(R.id.baseRightTv)
    TextView baseRightTv;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.t_titleLayout)
    RelativeLayout tTitleLayout;
    @BindView(R.id.edtag2)
    EditText edtag2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.r_photoList)
    RecyclerView rPhotoList;
    /**
     * Holds the feedback kinds; its selected position decides which kind id onSubmitClick sends.
     */
    FeedBackAdapter adapter;
    /**
     * Set by takePhoto just before the camera starts and read back in onActivityResult; it stays
     * null until a photo has been requested.
     */
    private Uri imageUri;
    private FeedBackNewsPhotoAdapter photoAdapter;
    /**
     * Compressed results keyed by grid position "0" to "5", filled by PhotoCompressCallback;
     * onSubmitClick reads the adapter's paths, not these fields.
     */
    File photoFile0;
    File photoFile1;
    File photoFile2;
    File photoFile3;
    File photoFile4;
    File photoFile5;
    List<File> files=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        ActivityUtil.addActivity(this);
        // initView creates photoAdapter, which initData and initListener both use, so this order
        // is required.
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // The empty string is the add-picture placeholder cell, and getPhotoCount subtracts it, so
        // it must be added before any photo.
        photoAdapter.addItem("");
        Map<String, Object> params = new HashMap<>();
        // The token is sent as "" when none has been stored.
        params.put("arg0", MyApp.sharedPreferences.getString("EQuChongToken", ""));
        f.f.a.j.d_2 paramsNet = AppUtils.buildSignedParams(params, "/api/opinion/types");
        f.f.a.c_2.f(Check.URL +"/api/opinion/types")
                .a(paramsNet)
                .a(new FeedBackTypesCallback(this,FeedBackActivity.this,""));
    }

    private void initView() {
        initTitleLayout(tTitleLayout);
        baseTitle.setText("我要反馈");
        adapter = new FeedBackAdapter(this, new ArrayList<>());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // The picture grid shows three cells per row.
        rPhotoList.setLayoutManager(new GridLayoutManager(MyApp.getContext(), 3));
        photoAdapter = new FeedBackNewsPhotoAdapter(MyApp.getContext(), new ArrayList<>());
        rPhotoList.setAdapter(photoAdapter);
    }
    private void initListener(){
        ivBack.setOnClickListener(new FeedBackBackListener(this));
        photoAdapter.setOnItemClickListener(new PhotoItemClickListener(this));
        submit.setOnClickListener(new FeedBackSubmitListener(this));
    }

    // 供同包的回调类访问私有成员
    static FeedBackNewsPhotoAdapter accessPhotoAdapter(FeedBackActivity activity) {
        return activity.photoAdapter;
    }

    static void accessUploadPhoto(FeedBackActivity activity, String filePath, String type) {
        activity.uploadPhoto(filePath, type);
    }

    static int accessPhotoCount(FeedBackActivity activity) {
        return activity.getPhotoCount();
    }

    static long accessFileSize(File file) throws Exception {
        return getFileSize(file);
    }

    //照片压缩
    private void uploadPhoto( final String filePath,final String type){
        // runOnUiThread starts compression on the main thread whichever thread calls, and runs it
        // at once when already there.
        runOnUiThread(()->{
            Luban.with(this)
                    .load(new File(filePath))                                  //传入要压缩的图片
                    .setCompressListener(new PhotoCompressCallback(FeedBackActivity.this, type)).launch();    //启动压缩
        });
    }

    private static String formatSize(long size) {
        // Uses 1024-based units: 1536 bytes gives k_data 1.5 and "1.50 KB", while exactly 1024
        // bytes is not above 1 and stays "1024 B".
        double m_data = (double) size / (1024 * 1024);
        double k_data = (double) size / 1024;
        if (m_data > 1)
            return String.format("%.2f MB", m_data);
        if (k_data > 1)
            return String.format("%.2f KB", k_data);
        return String.format("%d B", size);
    }

    private static long getFileSize(File file) throws Exception {
        long size = 0;
        // A missing file gives 0 without opening a stream.
        if (file.exists()) {
            try (FileInputStream fis = new FileInputStream(file)) {
                size = fis.available();
            }
        }
        return size;
    }

    private static long getFileSizeBytes(File file) throws Exception {
        long size = getFileSize(file);
        // Negative sizes are clamped to 0.
        if (size < 0) {
            return 0;
        }
        return size;
    }

    public static String getPathSizeText(String path) {
        ArrayList<String> listFile = new ArrayList<>();
        listFile.add(path);
        long size = 0;
        // The list always holds exactly the one path added above.
        if ((listFile != null) && (listFile.size() > 0)) {
            for (String filePath : listFile) {
                java.io.File file = new java.io.File(filePath);
                try {
                    // Any read failure is ignored, so an unreadable file counts as 0 bytes and the
                    // text can come out as "0 B".
                    size += getFileSizeBytes(file);
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        return FeedBackActivity.formatSize(size);
    }

    private int getPhotoCount() {
        // Assumes the last grid entry is the placeholder: two photos plus the placeholder give a
        // count of 2.
        return photoAdapter.getItemCount() - 1;
    }

    @Override
    protected void onStepChanged(int stepCount) {

    }

    public File toFile(String imageLink) {
        return new File(imageLink);
    }

    public int indexOfPhoto(String photoFileName) {

        // Linear search over the grid paths; the placeholder "" can match an empty name, and -1
        // means not found.
        for (int i = 0; i < photoAdapter.getList().size(); i++) {
            if (((String) photoAdapter.getItem(i)).equals(photoFileName)) {
                return i;
            }
        }
        return -1;
    }


    public void onBackClick(View view) {
        finish();

    }

    /**
     * Token, text, stored contact ("" if never saved) and the chosen kind are positional values. Each photo is
     * attached as a File keyed "data" plus its grid position, e.g. data0, data1.
     */
    public void onSubmitClick(View view) {
        List<Object> param = new ArrayList<>();
        param.add(MyApp.sharedPreferences.getString("EQuChongToken", ""));
        param.add(edtag2.getText().toString());
        param.add(MyApp.sharedPreferences.getString("usercontact",""));
        // The chosen kind's id (the first kind when none was chosen): the first commit sent "1"
        // whatever kind was chosen.
        param.add(adapter.getSelectedPosition() < 0 ? "1"
                : "" + ((com.cynenix.equchong.model.FeedBackTypeBean.ListBean) adapter.getItem(adapter.getSelectedPosition())).getId());
        Map<String, Object> params = new HashMap<>();

        // Empty strings are the placeholder and are skipped, so only real paths become files.
        for (int i = 0; i < photoAdapter.getList().size(); i++) {
            if (!((String) photoAdapter.getItem(i)).equals("")) {
                params.put("data" + i, new File((String) photoAdapter.getItem(i)));
                LogUtil2.e("图片路径",photoAdapter.getItem(i)+"");
            }
        }
        f.f.a.j.d_2 paramsNet;
        try {
            paramsNet = AppUtils.buildSignedParams(param, params, "/api/opinion/submit");
        } catch (java.io.UncheckedIOException e) {
            // A chosen picture that can't be read is not left out silently.
            ToastUtils.showToast("图片读取失败");
            return;
        }
        new SubmitFeedbackThread(this, paramsNet).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the camera, which writes to imageUri and may return no Intent. It is
        // added before the placeholder cell and compressed under its grid position.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK && imageUri != null) {
                // With two photos and the placeholder the count is 2, so the new path goes in at
                // index 2, the placeholder shifts to 3, and compression is keyed "2".
                int position = getPhotoCount();
                photoAdapter.getList().add(position, imageUri.getPath());
                photoAdapter.notifyDataSetChanged();
                uploadPhoto(imageUri.getPath(), "" + position);
            }
            return;
        }
        // Any other OK result with a non-null Intent is treated as a picker result and read on a
        // background thread.
        if (resultCode == RESULT_OK && data != null) {
            new PickPhotosThread(this, data).start();
        }
    }


    public void takePhoto() {
        // The file is named by the current time in milliseconds inside the app's external cache
        // directory; its path is what onActivityResult later stores.
        imageUri = Uri.fromFile(new File(getExternalCacheDir(),System.currentTimeMillis()+ ".jpg"));

        Intent shotsIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full picture to this location, so the result Intent itself may
        // carry no data.
        shotsIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Request code 1000 is the value onActivityResult checks to tell camera results from
        // picker results.
        startActivityForResult(shotsIntent,1000);
    }
}
