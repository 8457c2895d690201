package com.xr.xrsdk;

import android.os.CountDownTimer;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

/**
 * The chapter's reading time: each second fills the progress; at the end NovelWebActivity$14 marks
 * the chapter read and pays its reward.
 */
class NovelWebActivity$12 extends CountDownTimer {
    final NovelWebActivity activity;
    private final long total;

    NovelWebActivity$12(NovelWebActivity activity, long millis) {
        super(millis, 1000L);
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        this.activity = activity;
        this.total = millis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        NovelWebActivity.setReadProgress(this.activity, (int) ((total - millisUntilFinished) * 100 / total));
    }

    @Override
    public void onFinish() {
        if (this == null) {
            ExecutionGuard.access$0();
        }
        Exist.started();
        NovelWebActivity.setReadProgress(this.activity, 100);
        NovelWebActivity.setReadTimer(this.activity, null);
        new NovelWebActivity$14(this.activity).run();
    }
}
