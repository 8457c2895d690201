package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

/**
 * A page component of the liveness screen (liveness). It takes part in the page's life in the
 * order of its priority and stops no later component.
 */
@Priority(priority = 60)
public class LivenessComponent implements BioActivityLifecycle {
    @Override
    public boolean onCreate(BaseAlBioActivity activity) {
        return false;
    }

    @Override
    public boolean onResume(BaseAlBioActivity activity) {
        return false;
    }

    @Override
    public boolean onStart(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config, ALBiometricsEventListener listener) {
        return false;
    }

    @Override
    public boolean onDestroy(BaseAlBioActivity activity) {
        return false;
    }
}
