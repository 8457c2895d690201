/*
 * Installs a crash handler that writes each uncaught exception to a local text file and, when
 * online, reports it. init stores the context, keeps the previous default handler and registers
 * this object in its place. On a crash, uncaughtException calls handleException, which starts a
 * CrashHandlerThread, calls saveErrorLog and then calls uploadError only if isNetworkConnected
 * finds a connected network. It then waits about one second and kills the process. init must run
 * before any crash, because saving and the network check both read the stored context.
 */
package evvitra.cn.base.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.FileUtil;

/**
 * @类的介绍： 为防止出现崩溃的情况，请将异常捕捉类加进去
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    static {
        if (0 != 0) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    private Context context; //上下文

    /**
     * Appended to the base path from FileUtil.getEvvitraPath. Its leading and trailing slashes let
     * saveErrorLog join it directly to the file name.
     */
    private String logDirName = "/ErrorLog/";//  /定义常量

    private Thread.UncaughtExceptionHandler defaultHandler;// 系统默认的UncaughtException 处理类,这里使用的默认处理
    /**
     * Created eagerly when the class loads and returned by getInstance. The public constructor
     * still allows other instances, each acting as handler only after its own init call.
     */
    private static CrashReporter instance = new CrashReporter();// CrashHandler 实例对象
    /**
     * Entries here start each saved log, one key=value line per entry, ahead of the stack traces.
     */
    private Map<String, String> extraParams = new HashMap<>();// 保存异常的相关的额外信息
    /**
     * Gives 14-digit, second-resolution names with no separators. Two crashes in the same second
     * map to the same file name, and FileOutputStream overwrites that file.
     */
    private DateFormat dateFormat = new SimpleDateFormat(
            "yyyyMMddHHmmss", Locale.getDefault());// 保存异常的时间  不允许有特殊字符在名字里

    public CrashReporter() {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
    }

    public static CrashReporter getInstance() {
        if (0 != 0) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return instance;
    }

    /**
     * 上传异常给对方  这里使用的是sdk供应商 传输异常信息  供应商可以根据异常信息进行查找哪个方法或类
     *
     * @param throwable
     */
    private void uploadError(Throwable throwable) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Throwable builder = throwable.getCause();
        Throwable stringBuilder = builder;
        while (builder != null) {
            stringBuilder = builder.getCause();
            AppUtil.log("while--->updateLog: ", stringBuilder + "");
            builder = stringBuilder;
        }
        AppUtil.log("updateLog: ", stringBuilder + "");
        // Only throwable.toString(), the class name plus message, is sent; the stack trace stays
        // in the local file.
        String[] s = {throwable.toString()};
        EvvitraHttpUtil.sdkErr(context, s);
        AppUtil.log("updateLog: ", "s-------->" + s);


    }

    /**
     * 自定義保存info
     *
     * @param throwable
     */
    private void saveErrorLog(Throwable throwable) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        StringBuffer sb = new StringBuffer();
        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace writes the throwable together with its cause sections. The loop below
        // then appends each cause's own full trace in turn, down to the end of the chain.
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);
        // Any failure while formatting, creating the directory or writing is caught and dropped,
        // so saving never throws back into the crash path.
        try {
            String timestamp = dateFormat.format(new Date());
            String fileName = timestamp + ".txt";
            String fromLog = FileUtil.getEvvitraPath(context) + logDirName;
            File dir = new File(fromLog);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(fromLog + fileName);
            fos.write(sb.toString().getBytes());

            fos.close();
        } catch (Exception e) {
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        Log.d("CauchExceptionHandler", String.valueOf(throwable.getMessage()));
        // handleException returns true for every input, so with this code the else branch runs and
        // the saved defaultHandler is not called.
        if (!handleException(throwable) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            try {
                // Gives the thread started in handleException about one second to run before the
                // process is ended below.
                Thread.sleep(1000);
            } catch (Exception e) {
                // error Exception handling
                Log.e("uncaughtException: ", e.getMessage().toString());
            }
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * 初始化
     *
     * @param context
     */
    public void init(Context context) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        this.context = context;
        // Read before replacement so the previous handler is kept. The context set above is the
        // one saveErrorLog and isNetworkConnected later use.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 自定义错误处理,收集错误信息 发送错误报告等操作均在此完成.
     *
     * @return true:如果处理了该异常信息;否则返回false.
     */

    private boolean handleException(final Throwable ex) {
        if (this == null) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null throwable counts as handled, with nothing written or sent.
        if (ex == null) {
            return true;
        }
        // Order is helper thread start, then file write, then upload only when connected, so the
        // local log is written even when offline.
        new CrashHandlerThread(this).start();
        saveErrorLog(ex);
        if (isNetworkConnected(context)) {
            uploadError(ex);
            AppUtil.log("doException: ", ex + "");
        }
        return true;
    }

    /**
     * 判断网络 是否连接
     *
     * @param context 上下文中
     * @return true 连接  false 未连接
     */
    public static boolean isNetworkConnected(Context context) {
        if (0 != 0) {
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        NetworkInfo[] networkInfos;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // With no ConnectivityManager the array is empty, so the loop is skipped and the method
        // returns false.
        if (connectivityManager != null) {
            networkInfos = connectivityManager.getAllNetworkInfo();
        } else {
            networkInfos = new NetworkInfo[0];
        }

        if (networkInfos != null) {
            // Returns true at the first network of any type whose state is CONNECTED; otherwise it
            // returns false.
            for (int i = 0; i < networkInfos.length; i++) {
                if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED)
                    return true;
            }
        }
        return false;
    }


}
