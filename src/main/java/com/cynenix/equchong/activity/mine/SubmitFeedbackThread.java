/*
 * Sends the already signed feedback parameters to the submit endpoint from its own thread, logging
 * them first, with SubmitFeedBackCallback receiving the response.
 */
package com.cynenix.equchong.activity.mine;

import android.util.Log;

import com.cynenix.equchong.model.Check;

class SubmitFeedbackThread extends Thread {
    final FeedBackActivity activity;
    /**
     * Built by onSubmitClick on the UI thread before this thread starts.
     */
    final f.f.a.j.d_2 params;
    SubmitFeedbackThread(FeedBackActivity activity, f.f.a.j.d_2 paramsNet){
        this.activity = activity;
        this.params = paramsNet;
    }
    @Override
    public void run() {
        // Logs the whole parameter set, including token and text, under an error tag.
        Log.e("传输的",params.toString());
        f.f.a.c_2.f(Check.URL +"/api/opinion/submit")

                .a((Object) "ConvertCode")
                .a(params)
                .a(new SubmitFeedBackCallback(this,activity,""));

    }
}
