/*
 * Opens AnnounceDetailActivity for the tapped announcement row, passing the row's title and id
 * plus the list screen's url under the extra names the detail screen reads.
 */
package com.cynenix.equchong.activity.announcement;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cynenix.equchong.model.Information;
import com.cynenix.equchong.util.LogUtil2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.ExecutionGuard;

class AnnounceItemClickListener
    implements AdapterView.OnItemClickListener
{
    final AnnounceListActivity activity;

    AnnounceItemClickListener(AnnounceListActivity announcelistactivity)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        activity = announcelistactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        if(this == null)
        {
            ExecutionGuard.access$0();
        }
        Exist.started();
        Intent intent = new Intent(AnnounceListActivity.getContext(activity), AnnounceDetailActivity.class);
        // The click position is used directly as the adapter index.
        Information information = (Information)AnnounceListActivity.getAdapter(activity).getItemAt(i);
        intent.putExtra("title", information.getTitle());
        intent.putExtra("id", information.getId());
        // The url is one value for all rows, stored by AnnounceListCallback through setUrl on a
        // reply with code "1".
        intent.putExtra("url", AnnounceListActivity.getUrl(activity));
        LogUtil2.e("zhz\u6D4B\u8BD5\u6D88\u606F\u8BE6\u60C5", (new StringBuilder()).append(information.getTitle()).append(",").append(information.getId()).append(",").append(AnnounceListActivity.getUrl(activity)).toString());
        activity.startActivity(intent);
    }
}
