/*
 * Callback reporting written bytes against total length and completion.
 */
package com.cynenix.equchong.http;

public interface ProgressListener {
    void onProgress(long bytesWritten, long contentLength, boolean done);
}
