// Stand-in for the Sigmob ad SDK, which can't be had: WindSplashADListener with only the members the evvitra adapters call.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {
    void a();
    void a(WindAdError windAdError, String s);
    void b();
    void c();
}
