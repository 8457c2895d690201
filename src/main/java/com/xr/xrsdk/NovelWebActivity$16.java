/*
 * Handles the book detail response. Gson parses the body into BookDetailResultUtil. On a result
 * code of 200 with a non-null BookInfo, its picture and intro are stored on the activity. A failed
 * request, a parse error or any other code is only logged, so the previously stored picture and
 * intro stay.
 */
package com.xr.xrsdk;

import android.util.Log;

import com.google.gson.Gson;
import com.xr.xrsdk.entity.BookInfo;
import com.xr.xrsdk.httputils.CallBackUtil;
import com.xr.xrsdk.util.BookDetailResultUtil;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class NovelWebActivity$16 extends CallBackUtil.CallBackString {
    final NovelWebActivity activity;

    NovelWebActivity$16(NovelWebActivity activity) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String str) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.e("NovelWebActivity", "加载书籍数据失败:" + str);
    }

    public void onResponse(String response) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            BookDetailResultUtil resultUtil = new Gson().fromJson(response, BookDetailResultUtil.class);
            // Gson returns null for an empty body, so getCode then throws and the catch below logs
            // it instead of the fields being set.
            if (new Integer(200).equals(resultUtil.getCode())) {
                BookInfo bookInfo = resultUtil.getResult();
                if (bookInfo != null) {
                    // Both values come from the same BookInfo and are passed on as they are, even
                    // if one of them is null.
                    NovelWebActivity.setBookPic(this.activity, bookInfo.getBookPic());
                    NovelWebActivity.setIntro(this.activity, bookInfo.getIntro());
                }
            }
        } catch (Exception e) {
            Log.e("NovelWebActivity", "加载书籍数据失败" + e.getMessage());
        }
    }
}
