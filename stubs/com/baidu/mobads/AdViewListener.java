// Stand-in for the Baidu ad SDK (Baidu Mobads), which can't be had: AdViewListener with only the members the evvitra adapters call.
package com.baidu.mobads;

import com.baidu.mobads.AdView;
import org.json.JSONObject;

public interface AdViewListener {
    void a();
    void a(AdView adView);
    void a(JSONObject jsonObject);
    void a(String reason);
    void b(JSONObject jsonObject);
    void c(JSONObject jsonObject);
}
