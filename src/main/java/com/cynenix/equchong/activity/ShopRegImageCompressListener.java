/*
 * Receives the result of a Luban image compression for one upload slot of ShopRegActivity. On
 * success it logs the compressed file's size, then stores the File in the activity field selected
 * by imageType. The start and error callbacks do nothing beyond their first two statements.
 */
package com.cynenix.equchong.activity;

import com.cynenix.equchong.util.LogUtil2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class ShopRegImageCompressListener implements top.zibin.luban.OnCompressListener {
    final ShopRegActivity activity;
    /**
     * Slot key. It must match one of the seven case labels in onSuccess, or the compressed file is
     * not stored anywhere.
     */
    final String imageType;

    ShopRegImageCompressListener(ShopRegActivity activity, String imageType) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.imageType=imageType;
    }

    @Override
    public void onStart() {// 压缩开始前调用，可以在方法内启动 loading UI
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
    }
    @Override
    public void onSuccess(File file) {// 压缩成功后调用，返回压缩后的图片文件
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The stream is opened only to read a size for the log. The finally block closes it on
        // every path, and any exception is printed without preventing the slot assignment below.
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            long size= 0;
            // For a freshly opened FileInputStream, available() reports the bytes left to read,
            // which is normally the whole file length.
            size = fis.available();
            LogUtil2.e("dev获取文件大小",""+size);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // A String switch compares with equals, so an unknown key matches no case and leaves every
        // file field unchanged; a null imageType would throw a NullPointerException here.
        switch (imageType){
            case "idNumberJustImg"://身份证正面照
                activity.idJustFile=file;
                break;
            case "idNumberbackImg"://身份证反面照
                activity.idbackFile=file;
                break;
            case "businessLicenseImg"://营业执照
                activity.businessLicenseFile=file;
                break;
            case "storeImg"://门店外景照
                activity.storeFile=file;
                break;
            case "otherImg1"://其他门店照片1
                activity.otherFile1=file;
                break;
            case "otherImg2"://其他门店照片2
                activity.otherFile2=file;
                break;
            case "promoterImg":
                activity.promoterFile=file;
                break;
        }
    }

    @Override
    public void onError(Throwable e) {// 当压缩过程出现问题时调用
        if (this == null) {
            ExecutionGuard.access$0();
        }
        // Errors are ignored, so any file already stored in the slot stays in place.
        Exist.started();
    }
}
