/*
 * Runnable that writes one log record's contents and then hands the whole Bundle to the owning
 * ExceptionReporter's configured callback. run logs a "record code=" line, then one line per key
 * with its value, and finally calls onLogRecord when both the config and its callback are present.
 * Any failure along the way is caught and logged, so the thread that runs this task never sees an
 * exception.
 */
package com.alibaba.security.biometrics.build;

import android.os.Bundle;

import java.util.Iterator;

import common.support.util.log.core.ErrorLogger;
import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public class LogRecordTask implements Runnable {
    public final Bundle data;
    public final ExceptionReporter owner;

    public LogRecordTask(ExceptionReporter owner, Bundle data) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void run() {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            StringBuilder codeMessage = new StringBuilder();
            String str = "record code=";
            codeMessage.append(str);
            // A null Bundle appends the text "null", giving "record code=null"; the key loop is
            // then skipped, yet the null Bundle is still passed to onLogRecord.
            codeMessage.append(this.data != null ? this.data.getString("code") : null);
            ErrorLogger.log("ABLogRecorder", codeMessage.toString());
            if (this.data != null) {
                Iterator keyIterator = this.data.keySet().iterator();

                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    StringBuilder entryMessage = new StringBuilder();
                    entryMessage.append("record key=");
                    entryMessage.append(key);
                    str = ",value=";
                    entryMessage.append(str);
                    // Uses the untyped get so values of any type are logged through their string
                    // form; a Bundle holding code=7 and step=2 logs "record key=code,value=7" and
                    // "record key=step,value=2".
                    entryMessage.append(this.data.get(key));
                    ErrorLogger.log("ABLogRecorder", entryMessage.toString());
                }
            }

            // Checks both config and its callback for null before forwarding the record, so a
            // missing listener just skips the hand-off.
            if (this.owner.config != null && this.owner.config.getCallback() != null) {
                this.owner.config.getCallback().onLogRecord(this.data);
            }
        } catch (Exception exception) {
            ErrorLogger.logError("ABLogRecorder", exception);
        } catch (Throwable throwable) {
            ErrorLogger.logError("ABLogRecorder", throwable);
        }

    }
}
