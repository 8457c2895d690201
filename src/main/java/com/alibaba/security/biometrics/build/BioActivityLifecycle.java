/*
 * Contract for page components that receive an activity's create, resume, start and destroy
 * events; each returns a boolean that PageComponentHolder's dispatchers treat as a signal to stop,
 * so later components are skipped.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

public abstract interface BioActivityLifecycle
{
  public abstract boolean onCreate(BaseAlBioActivity activity);
  
  public abstract boolean onResume(BaseAlBioActivity activity);
  
  public abstract boolean onStart(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config, ALBiometricsEventListener listener);
  
  public abstract boolean onDestroy(BaseAlBioActivity activity);
}
