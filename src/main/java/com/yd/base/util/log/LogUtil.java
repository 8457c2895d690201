/*
 * Static logging helper over android.util.Log, switched by the allow flag. The short methods (d,
 * i, w, e, v) tag each line with the caller's simple class, method and line, found by stack depth.
 * The printX methods use the fixed TAG, add an "at Class.method(File:line)" trailer, and run only
 * when isDebug can load its probe class. printE, printI and log also copy the message, with a
 * timestamp, into a shared sorted map, and log passes every string to an optional listener.
 */
package com.yd.base.util.log;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.XMLConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class LogUtil {

	private LogUtil() {
	}

	private static String TAG = "i,hn43fvXVWk{VX";

	/**
	 * Checked by every method that writes through Log except xml and json; log ignores it, and
	 * setDebug sets it.
	 */
	private static boolean allow = true;

	private static final int JSON_INDENT = 4;

	/**
	 * Gets every string passed to log(); while it is null, nothing is passed on.
	 */
	private static OnLogListener onLogListener;

	/**
	 * Maps timestamped messages to a level code. Keys start with a newline and a yyyy-MM-dd
	 * timestamp, so TreeMap's string order is also time order. While this is null, putLogMap drops
	 * entries.
	 */
	private static SortedMap<String, Integer> logMap;

	static {
		// the log map is only collected in debug builds
		if (isDebug()) {
			getLogMap();
		}
	}

	private static String callMethodAndLine() {
		String result = "at ";
		// Index 2 skips this method's frame and the printX frame that called it, so it lands on
		// printX's caller. Calling this from anywhere else reports the wrong frame.
		StackTraceElement stackTraceElement = new Exception().getStackTrace()[2];
		result += stackTraceElement.getClassName() + ".";
		result += stackTraceElement.getMethodName();
		result += "(" + stackTraceElement.getFileName();
		result += ":" + stackTraceElement.getLineNumber() + ")  ";
		return result;
	}

	public static void clean() {
		if (logMap == null){
			return;
		}

		logMap.clear();
	}

	public static void d(String msg) {
		if (!allow){
			return;
		}

		Log.d(getPrefix(), msg);
	}

	public static void e(String msg) {
		if (!allow){
			return;
		}

		Log.e(getPrefix(), "" + msg);
	}

	public static void error(String str) {
		if (!allow){
			return;
		}

		Log.e("firstLive_error_log", str);
	}

	public static Map<String, Integer> getLogMap() {
		// Creates the map lazily and only on API 19 or higher; on older devices it stays null and
		// nothing is collected. Being public, an outside call creates it even when isDebug is
		// false.
		if (logMap == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			logMap = new TreeMap<>();
		}

		return logMap;
	}

	private static String getPrefix() {
		// Index 4 assumes a fixed depth: the stack-capturing frames, this method, and one public
		// logging method. Any extra wrapper in between shifts which caller is reported.
		StackTraceElement element = Thread.currentThread().getStackTrace()[4];
		String className = element.getClassName();
		className = className.substring(className.lastIndexOf(".") + 1);
		return String.format(Locale.CHINA, "%s.%s(L:%d)", className, element.getMethodName(), element.getLineNumber());
	}

	public static void i(String msg) {
		if (!allow){
			return;
		}

		Log.i(getPrefix(), msg);
	}

	private static boolean isDebug() {
		// True only if this class name loads in the process; any exception gives false. The lookup
		// repeats on every print and log call.
		try {
			Class.forName("com.yd.mob.unit.task.TaskActivity");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static void json(String json) {
		if (TextUtils.isEmpty(json)) {
			Log.d(TAG, "Empty/Null json content");
		}
	}

	public static void log(String str){
		// Runs before either check, so the listener gets the string even when allow is false or
		// isDebug fails.
		outLog(str);

		if (!isDebug()){
			return;
		}

		putLogMap(str, Log.DEBUG);
	}

	private static void outLog(String str) {
		if (onLogListener == null){
			return;
		}

		onLogListener.log(str);
	}

	public static void printD(String message) {
		if (!allow) {
			return;
		}
		if (!isDebug()) {
			return;
		}

		Log.d(TAG, message + ".\n" + callMethodAndLine());
	}

	public static void printE(String message) {
		if (!allow) {
			return;
		}
		if (!isDebug()) {
			return;
		}

		// The trailer is added before storing, so the map entry also carries the caller location.
		message = message + ".\n" + callMethodAndLine();
		Log.e(TAG, message);

		// Only printE and printI store what they print, each with its own code; printD, printV and
		// printW store nothing.
		putLogMap(message, 2);
	}

	public static void printI(String message) {
		if (!allow) {
			return;
		}
		if (!isDebug()) {
			return;
		}

		message = message + ".\n" + callMethodAndLine();
		Log.i(TAG, message);

		putLogMap(message, 1);
	}

	public static void printV(String message) {
		if (!allow) {
			return;
		}
		if (!isDebug()) {
			return;
		}

		Log.v(TAG, message + ".\n" + callMethodAndLine());
	}

	public static void printW(String message) {
		if (!allow) {
			return;
		}
		if (!isDebug()) {
			return;
		}

		Log.w(TAG, message + ".\n" + callMethodAndLine());
	}

	static void putLogMap(String message, int type) {
		if (logMap == null) {
			return;
		}

		String mDateFormat = "yyyy-MM-dd HH:mm:ss:SSS";
		// A new formatter is built per call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(mDateFormat);
		String format = mSimpleDateFormat.format(new Date(Long.parseLong(String.valueOf(System.currentTimeMillis()))));
		// Two identical messages in the same millisecond give the same key, and the later put
		// replaces the earlier one.
		message = "\n" + format + "\n" + message + "\n";
		logMap.put(message, type);
	}

	public static void setDebug(boolean allow) {
		// The field must be qualified because the parameter shadows it; this changes allow only,
		// not isDebug.
		LogUtil.allow = allow;
	}

	public static void setOnLogListener(OnLogListener onLogListener) {
		LogUtil.onLogListener = onLogListener;
	}

	public static void v(String msg) {
		if (!allow){
			return;
		}

		Log.v(getPrefix(), msg);
	}

	public static void w(String msg) {
		if (!allow){
			return;
		}

		Log.w(getPrefix(), msg);
	}

	public static void xml(String xml) {
		if (TextUtils.isEmpty(xml)) {
			Log.d(TAG, "Empty/Null xml content");
			return;
		}

		try {
			Source xmlInput = new StreamSource(new StringReader(xml));
			StreamResult xmlOutput = new StreamResult(new StringWriter());
			TransformerFactory factory = TransformerFactory.newInstance();
			try {
				// Empty strings deny access to external DTDs and stylesheets during the transform.
				factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
				factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
			} catch (IllegalArgumentException ignored) {
				// the platform's factory may not support these attributes
			}
			Transformer transformer = factory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			// With no stylesheet, the transformer copies the input unchanged and applies only the
			// indent settings, giving two-space indentation where supported.
			transformer.transform(xmlInput, xmlOutput);
			// Puts a line break after the first '>'; if the output starts with an XML declaration,
			// the root element moves to its own line.
			Log.d(TAG, xmlOutput.getWriter().toString().replaceFirst(">", ">\n"));
		} catch (TransformerException e) {
			// Logs the underlying cause's message when there is one, then the raw input.
			Log.d(TAG, (e.getCause() != null ? e.getCause() : e).getMessage() + "\n" + xml);
		}
	}

	public static void e(String msg,Throwable e){
		if (!allow){
			return;
		}

		Log.e(getPrefix(), msg, e);
	}

	public static void e(Throwable e){
		if (!allow){
			return;
		}

		// Logs only the message; the stack trace is printed by e(msg, e) alone.
		Log.e(getPrefix(), e.getMessage());
	}

	public interface OnLogListener{
		void log(String message);
	}
}
