package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynenix.equchong.AppTestSupport;
import com.yd.activity.R;
import com.yd.activity.adapter.IdiomRewardAdapter;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.pojo.HDConfigPoJo;
import com.yd.base.pojo.idiom.IdiomRewardPoJo;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A stage whose answers reached (or passed) its target is claimed; the row shows it claimed. */
@RunWith(RobolectricTestRunner.class)
public class IdiomRewardTest {

    @Test
    public void stagePastItsTargetIsClaimed() {
        AppTestSupport.server();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = "eq-test";
        config.vuid = "eq_101idiom";
        HDBaseDataStorage.getInstance().putConfig(config);

        IdiomRewardPoJo stage = new IdiomRewardPoJo();
        stage.stage = "1";
        stage.openNumber = 10;
        stage.progress = 12;
        stage.reward = "30";
        IdiomRewardAdapter adapter = new IdiomRewardAdapter();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        adapter.setData(Collections.singletonList(stage));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        Button claim = list.getChildAt(0).findViewById(R.id.hd_idiom_submit);
        claim.performClick();
        await(() -> stage.isOpen);
        assertEquals("已领取", claim.getText().toString());
        assertFalse(claim.isEnabled());
    }
}
