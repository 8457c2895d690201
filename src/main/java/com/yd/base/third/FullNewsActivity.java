package com.yd.base.third;

import android.content.Context;
import android.content.Intent;

import com.yd.base.pojo.other.TaskPoJo;
import com.yd.em.video.EmVideoDetailActivity;

/**
 * The news task (type 1): the em feed's news list for the task's location, opened only when the
 * news module (com.yd.em.FullNewsDelegate) is in the program. It is the video feed's screen on the
 * news tab (type 0 news, 1 videos).
 */
public class FullNewsActivity extends EmVideoDetailActivity {

    public static void launch(Context context, TaskPoJo taskPoJo, String userId, String locationId, String channel) {
        Intent intent = new Intent(context, FullNewsActivity.class);
        intent.putExtra(EXTRA_TYPE, 0);
        intent.putExtra(EXTRA_TASK_ID, taskPoJo == null ? "" : taskPoJo.taskId);
        intent.putExtra(EXTRA_USER_ID, userId);
        intent.putExtra(EXTRA_LOCATION_ID, locationId);
        intent.putExtra(EXTRA_CHANNEL, channel);
        context.startActivity(intent);
    }
}
