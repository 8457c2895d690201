/*
 * Saves an OkHttp response body as an .mp4 file and reports the outcome to a
 * FileUtil.DownloadHandler by message code. run first clears the "evvitra" storage directory
 * through FileUtil.delAllFile, then streams the body into that directory under fileName. 4097 is
 * sent only after the whole body is written and flushed. 4098 is sent when reading, writing or
 * closing throws an IOException.
 */
package evvitra.cn.base.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

final class DownloadTask2 implements Runnable {
    final Context context;
    final String fileName;
    final ResponseBody body;
    final FileUtil.DownloadHandler handler;

    DownloadTask2(Context context, String fileName, ResponseBody body, FileUtil.DownloadHandler handler) {
        this.context = context;
        this.fileName = fileName;
        this.body = body;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            FileUtil.delAllFile(FileUtil.getExternalStorageDirctory(this.context, "evvitra"));
            // The directory path is joined to the name with no separator added here; the name
            // "clip" becomes "clip.mp4".
            String path = FileUtil.getExternalStorageDirctory(this.context, "evvitra") + this.fileName.concat(".mp4");
            File file = new File(path);
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            boolean written = false;

            try {
                byte[] buffer = new byte[4096];
                // contentLength is only logged as progress and may be -1 when the length is
                // unknown; the loop runs until the stream ends regardless.
                long contentLength = this.body.contentLength();
                long downloaded = 0L;
                inputStream = this.body.byteStream();
                outputStream = new FileOutputStream(file);

                int read;
                while((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    downloaded += (long)read;
                    Log.d("FileUtil", "file download: " + downloaded + " of " + contentLength);
                }

                outputStream.flush();
                // Set only after the copy and flush finish, so a failed copy never sends the
                // success code.
                written = true;
            } catch (IOException e) {
                Log.d("FileUtil", "file download: ", e);
                this.handler.sendEmptyMessage(4098);
            } finally {
                // The nested finally blocks close the output stream even if closing the input
                // throws; an exception from either close reaches the outer handler.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }

            }
            if (written) {
                this.handler.sendEmptyMessage(4097);
            }
        } catch (IOException e) {
            // closing the streams failed
            Log.d("FileUtil", "file download: ", e);
            this.handler.sendEmptyMessage(4098);
        }

    }
}
