/*
 * Reads single fields from JSON text with org.json and maps between JSON and objects with Gson,
 * and also reads text assets. The field helpers return an empty string when the key is missing and
 * null when the text is not a JSON object.
 */
package com.cynenix.equchong.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.cynenix.equchong.model.ReturnValue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	/**
	 * For example, {"code":200} gives "200", {} gives "", and text that is not JSON gives null.
	 */
	public static String parseCode(String jsonStr) {
		String str = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			str = json.optString("code");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}

	public static String parseVerifyToken(String jsonStr) {
		String str = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			str = json.optString("VerifyToken");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	public static String parseToken(String jsonStr) {
		String str = null;
		try {
			JSONObject json = new JSONObject(jsonStr);
			str = json.optString("token");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}

	/**
	 * optString turns a nested value into its JSON text, so {"data":{"a":1}} gives the data string
	 * {"a":1}. Invalid JSON returns null instead of a ReturnValue.
	 */
	public static ReturnValue parseReturnValue(String jsonStr) {
		ReturnValue returnValue = null;

		JSONObject json = null;
		String code = null;
		String message = null;
		String data = null;

		try {
			json = new JSONObject(jsonStr);
			code = json.optString("code");
			message = json.optString("message");
			data = json.optString("data");

			returnValue = new ReturnValue(code, message, data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnValue;
	}

	/** 将json字符串转为实体类 */
	public static <T> T fromJson2(String json, Class<T> classOfT) {
		// Gson returns null for an empty string and throws on malformed JSON.
		return new Gson().fromJson(json, classOfT);
	}

	/** 将json数组字符串转为实体类列表 */
	public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {

		Gson gson = new Gson();
		List<T> resultList = new ArrayList<T>();
		// A null or empty input returns an empty list, not null. Text that is not a JSON array
		// throws from getAsJsonArray.
		if (json == null || json.equals("")) {
			return resultList;
		}
		JsonParser parser = new JsonParser();
		JsonArray array = parser.parse(json).getAsJsonArray();
		for (final JsonElement elem : array) {
			// Converts each element with the concrete class, which avoids the type erasure a
			// single List<T> fromJson call would hit.
			resultList.add(gson.fromJson(elem, clazz));
		}
		return resultList;
	}

	public static String toJson2(Object src) {
		return new Gson().toJson(src);
	}

	public static String readAssetFile(String file, Context context) {
		StringBuilder returnString = new StringBuilder();
		BufferedReader reader = null;
		try {
			AssetManager assetManager = context.getAssets();
			reader = new BufferedReader(new InputStreamReader(
					assetManager.open(file)));
			String line = "";
			// readLine removes line breaks, so lines are joined together. This is fine for JSON
			// but not for text where line ends matter.
			while ((line = reader.readLine()) != null) {
				returnString.append(line);
			}

		} catch (IOException e) {
			// On a read error, whatever was read so far is returned, possibly an empty string.
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return returnString.toString();
	}
}
