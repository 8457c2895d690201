package com.cynenix.equchong.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.cynenix.equchong.activity.WelcomeActivity;

import f.f.a.j.d_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;

import org.json.JSONObject;

/** Request signing and small helpers. */
public class AppUtils {

    /**
     * Signs a request for path: the parameters with a timestamp and an MD5 sign over the sorted
     * pairs and the path, as JSON encrypted with the server's public key.
     */
    public static String buildSignedData(Map<String, ?> params, String path) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            sorted.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        sorted.put("timestamp", String.valueOf(System.currentTimeMillis()));
        sorted.put("sign", sign(sorted, path));
        String json = new JSONObject(sorted).toString();
        return CryptoUtil.crypt(WelcomeActivity.publicKeyString, json, Cipher.ENCRYPT_MODE);
    }

    /** The sign of the sorted pairs (without "sign") and the path. */
    public static String sign(Map<String, String> sorted, String path) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(sorted).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("path=").append(path);
        return CryptoUtils.md5Sign(text.toString(), "utf-8", false);
    }

    /** The signed request as the form parameter "data". */
    public static d_2 buildSignedParams(Map<String, ?> params, String path) {
        d_2 form = new d_2();
        form.a("data", buildSignedData(params, path));
        return form;
    }

    /**
     * The signed request of positional values (arg0, arg1, ... in list order) and named parts: a
     * File part goes as its content in Base64 text (one that can't be read throws
     * UncheckedIOException), any other part as its text.
     */
    public static d_2 buildSignedParams(java.util.List<Object> values, Map<String, Object> parts, String path) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < values.size(); i++) {
            params.put("arg" + i, values.get(i));
        }
        for (Map.Entry<String, Object> part : parts.entrySet()) {
            Object value = part.getValue();
            if (value instanceof java.io.File) {
                try {
                    value = android.util.Base64.encodeToString(
                            java.nio.file.Files.readAllBytes(((java.io.File) value).toPath()), android.util.Base64.NO_WRAP);
                } catch (java.io.IOException e) {
                    throw new java.io.UncheckedIOException(e);
                }
            }
            params.put(part.getKey(), value);
        }
        return buildSignedParams(params, path);
    }

    /** The signed request as the form map {"data": ...} that HttpClient.sendRequest posts. */
    public static LinkedHashMap<String, Object> buildSignedMap(LinkedHashMap<String, Object> params, String path) {
        LinkedHashMap<String, Object> form = new LinkedHashMap<>();
        form.put("data", buildSignedData(params, path));
        return form;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    /** Today as yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 13812345678 becomes 138****5678; a shorter text is kept. */
    public static String maskPhoneNumber(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** A vertical list divider drawn with the drawable drawableId. */
    public static androidx.recyclerview.widget.RecyclerView.ItemDecoration createDividerDecoration(android.content.Context context, int drawableId) {
        androidx.recyclerview.widget.DividerItemDecoration decoration =
                new androidx.recyclerview.widget.DividerItemDecoration(context, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL);
        decoration.setDrawable(context.getResources().getDrawable(drawableId));
        return decoration;
    }
}
