package com.yd;

import static com.cynenix.equchong.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cynenix.equchong.AppTestSupport;
import com.yd.base.helper.HDBaseDataStorage;
import com.yd.base.http.BaseHttpDataStorage;
import com.yd.base.pojo.HDConfigPoJo;
import com.yd.base.pojo.ReportTaskPoJo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.YdPaths;

/**
 * The task modules' reports, signed with a server time token, for the virtual
 * user the channel gives.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskReportTest {
    private final List<Object> got = new ArrayList<>();

    private final BaseHttpDataStorage.OnHttpDataListener<ReportTaskPoJo> reply =
            new BaseHttpDataStorage.OnHttpDataListener<ReportTaskPoJo>() {
                public void resort(ReportTaskPoJo pojo) { got.add(pojo); }
                public void error(Exception e) { got.add(e); }
            };

    @Test
    public void completedTaskPaysOncePerUser() {
        AppTestSupport.server();
        HDConfigPoJo config = new HDConfigPoJo();
        config.channel = "eq-test";
        config.vuid = "";
        HDBaseDataStorage.getInstance().putConfig(config);
        String vuid = HDBaseDataStorage.getInstance().getVirtualUserId();
        assertTrue(vuid, vuid.startsWith("eq_102"));
        assertEquals(vuid.replace("_", "-"), HDBaseDataStorage.getInstance().getTzVirtualUserId());

        BaseHttpDataStorage.getInstance().requestSdkType(new BaseHttpDataStorage.OnHttpDataListener<String>() {
            public void resort(String result) { got.add("settings"); }
            public void error(Exception e) { got.add(e); }
        });
        await(() -> got.size() == 1);
        assertEquals(3, HDBaseDataStorage.getInstance().getAdVideoErrorNum());

        BaseHttpDataStorage.getInstance().requestCompleteReport(0, "watch-video", 1, null, null, reply);
        await(() -> got.size() == 2);
        assertEquals(50, ((ReportTaskPoJo) got.get(1)).getCoins());
        assertEquals("watch-video", ((ReportTaskPoJo) got.get(1)).getTaskIds());

        // The same task again pays nothing: the listener hears null.
        BaseHttpDataStorage.getInstance().requestCompleteReport(0, "watch-video", 1, null, null, reply);
        await(() -> got.size() == 3);
        assertNull(got.get(2));
        assertEquals(Integer.valueOf(50), YdPaths.TASK_COINS.get(vuid));
    }
}
