// Stand-in for the Sigmob ad SDK, which can't be had: WindRewardedVideoAdListener with only the members the evvitra adapters call.
package com.sigmob.windad.rewardedVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardedVideo.WindRewardInfo;

public interface WindRewardedVideoAdListener {
    void a(String s);
    void a(WindAdError windAdError, String s);
    void a(WindRewardInfo windRewardInfo, String s);
    void b(String s);
    void b(WindAdError windAdError, String s);
    void c(String s);
    void d(String s);
    void e(String s);
    void f(String s);
}
