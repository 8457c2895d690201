package com.welvarix.sys.ces.device;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.F5575b270;

public class CidUtils {
    public CidUtils() {
    }

    /**
     * The class lock keeps concurrent callers from writing to, patching or chmod-ing the same file
     * at once. A thrown step gives "0[<!>]EXCEPTION[<!>]", and null or empty output gives
     * "0[<!>]ERROR[<!>]".
     */
    public static String getCid(Context context) {
        String result;
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        synchronized (CidUtils.class) {
            try {
                String filesDirPath = context.getFilesDir().getAbsolutePath();
                File file = new File(filesDirPath + "/cid");
                byte[] buffer = new byte[4096];
                // Run the already extracted cid executable if present.
                if (file.exists()) {
                    // The file is executable only while it runs. Afterwards it goes back to 600,
                    // owner read and write only.
                    execShell("chmod 777 " + filesDirPath + "/cid");
                    String execShell = execShell(filesDirPath + "/cid");
                    execShell("chmod 600 " + filesDirPath + "/cid");
                    // Empty output from an existing file falls through to re-extraction, which
                    // overwrites it from the assets.
                    if (execShell != null && execShell.length() > 0) {
                        return execShell;
                    }
                }
                // Extract the cid executable from the assets and run it.
                InputStream open = context.getResources().getAssets().open("cid");
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                while (true) {
                    int read = open.read(buffer, 0, 4096);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                FileOutputStream fileOutputStream = new FileOutputStream(filesDirPath + "/cid");
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.close();
                execShell("chmod 777 " + filesDirPath + "/cid");
                String cidOutput = execShell(filesDirPath + "/cid");
                if (cidOutput == null || cidOutput.length() == 0) {
                    // Patch byte 16 of the executable and retry.
                    RandomAccessFile randomAccessFile = new RandomAccessFile(filesDirPath + "/cid", "rw");
                    randomAccessFile.seek(16);
                    randomAccessFile.write(new byte[]{2});
                    randomAccessFile.close();
                    cidOutput = execShell(filesDirPath + "/cid");
                }
                execShell("chmod 600 " + filesDirPath + "/cid");
                result = cidOutput;
            } catch (Throwable th) {
                result = "0[<!>]EXCEPTION[<!>]";
            }
            return (result == null || result.length() == 0) ? "0[<!>]ERROR[<!>]" : result;
        }
    }

    /**
     * Keeps reading until the end of the stream. Bytes are decoded with the
     * platform default charset. A null stream gives "".
     */
    private static String readStream(BufferedInputStream bufferedInputStream) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (bufferedInputStream == null) {
            return "";
        }
        byte[] buffer = new byte[4096];
        StringBuilder sb = new StringBuilder();
        try {
            int read;
            do {
                read = bufferedInputStream.read(buffer);
                if (read > 0) {
                    sb.append(new String(buffer, 0, read));
                }
            } while (read > 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    // Writes the command to a new "sh" process and returns its output, or null on failure.
    private static String execShell(String str) {
        if (0 != 0) {
            F5575b270.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        String output = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
            bufferedInputStream = new BufferedInputStream(process.getInputStream());
            bufferedOutputStream.write(str.getBytes());
            // The newline (10) ends the command line, and closing stdin lets the shell exit after
            // this one command. Without that, waitFor would not return.
            bufferedOutputStream.write(10);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            process.waitFor();
            output = readStream(bufferedInputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return output;
    }
}
