package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.ALBiometricsEventListener;
import com.alibaba.security.biometrics.activity.BaseAlBioActivity;
import com.alibaba.security.biometrics.component.AudioSettingComponent;
import com.alibaba.security.biometrics.params.ALBiometricsParams;
import com.alibaba.security.biometrics.theme.ALBiometricsConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pnf.this_.object.does.not.AccessGuard2;
import pnf.this_.object.does.not.Exist;
import common.support.util.log.core.ErrorLogger;

/**
 * Static registry of page components keyed by class, with lifecycle dispatch in sorted order. Its
 * state is shared by every activity.
 */
public class PageComponentHolder
{
  public static final String LOG_TAG = "y";
  /**
   * A null value means the class is registered but not yet created.
   */
  public static HashMap<Class<? extends BioActivityLifecycle>, BioActivityLifecycle> componentInstances = new HashMap();
  /**
   * Dispatch order, rebuilt only by registerComponents. clearInstances leaves it unchanged.
   */
  public static List<Class<? extends BioActivityLifecycle>> componentOrder = new ArrayList();
  
  static
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
  }
  
  public PageComponentHolder()
  {
    if (this == null) {
      AccessGuard2.access$0();
    }
    Exist.started();
  }
  
  public static <T extends BioActivityLifecycle> T getInstance(Class<T> paramClass)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // An empty map means this is called before createAllInstances or after clearInstances. The
    // instance is still created lazily below.
    if (componentInstances.isEmpty()) {
      ErrorLogger.error(LOG_TAG, "checkout invoke PageComponentHolder.getSingleInstance is before yuor activity destroy");
    }
    BioActivityLifecycle localObject = null;
    if (componentInstances.containsKey(paramClass)) {
      localObject = componentInstances.get(paramClass);
    }
    // Covers both unregistered classes and registered entries that are still null.
    if (localObject == null)
    {
      localObject = createInstance(paramClass);
      componentInstances.put(paramClass, localObject);
      ErrorLogger.error(LOG_TAG, "Lazy getSingleInstance is not recommended  you should check your invoke PageComponentHolder.getSingleInstance(" + paramClass.getSimpleName() + ".class)");
    }
    return (T)localObject;
  }
  
  public static <T extends BioActivityLifecycle> T createInstance(Class<? extends BioActivityLifecycle> paramClass)
  {
    Exist.started();
    try
    {
      // Needs an accessible no-argument constructor. On an access or instantiation failure this
      // returns null, and getInstance then stores that null.
      return (T)(BioActivityLifecycle)paramClass.newInstance();
    }
    catch (IllegalAccessException localIllegalAccessException)
    {
      localIllegalAccessException.printStackTrace();
    }
    catch (InstantiationException localInstantiationException)
    {
      localInstantiationException.printStackTrace();
    }
    return null;
  }
  
  public static void dispatchCreate(BaseAlBioActivity paramBaseAlBioActivity)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Components that were never created are skipped. The first component returning true stops the
    // dispatch.
    Iterator localIterator = componentOrder.iterator();
    while (localIterator.hasNext())
    {
      Class localClass = (Class)localIterator.next();
      BioActivityLifecycle localBioActivityLifecycle = componentInstances.get(localClass);
      if (localBioActivityLifecycle != null)
      {
        boolean bool = localBioActivityLifecycle.onCreate(paramBaseAlBioActivity);
        if (bool) {
          return;
        }
      }
    }
  }
  
  public static void createAllInstances()
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Re-registering resets every entry to null, so all earlier instances are replaced.
    registerComponents();
    Iterator localIterator = componentInstances.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      Class localClass = (Class)localEntry.getKey();
      BioActivityLifecycle localObject1 = (BioActivityLifecycle)localEntry.getValue();
      if (localObject1 == null) {
        localObject1 = createInstance(localClass);
      }
      // Replacing the value of an existing key is not a structural change to HashMap, so this put
      // inside the entry iteration is allowed.
      componentInstances.put(localClass, localObject1);
    }
  }
  
  public static void registerComponents()
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    componentInstances.clear();
    componentOrder.clear();
    componentInstances.put(AudioSettingComponent.class, null);
    componentInstances.put(LivenessComponent.class, null);
    componentInstances.put(FaceDetectComponent.class, null);
    componentInstances.put(VoiceComponent.class, null);
    componentInstances.put(ResultComponent.class, null);
    componentInstances.put(TipComponent.class, null);
    componentInstances.put(GuideComponent.class, null);
    // HashMap iteration order is unspecified; only the sort below fixes the dispatch order.
    Iterator localIterator = componentInstances.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Class localClass = (Class)((Map.Entry)localIterator.next()).getKey();
      componentOrder.add(localClass);
    }
    ComponentOrderComparator localComparator = new ComponentOrderComparator();
    Collections.sort(componentOrder, localComparator);
  }
  
  public static void dispatchResume(BaseAlBioActivity paramBaseAlBioActivity)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    Iterator localIterator = componentOrder.iterator();
    while (localIterator.hasNext())
    {
      Class localClass = (Class)localIterator.next();
      BioActivityLifecycle localBioActivityLifecycle = componentInstances.get(localClass);
      if (localBioActivityLifecycle != null)
      {
        boolean bool = localBioActivityLifecycle.onResume(paramBaseAlBioActivity);
        if (bool) {
          return;
        }
      }
    }
  }
  
  public static void dispatchStart(BaseAlBioActivity paramBaseAlBioActivity, ALBiometricsParams paramALBiometricsParams, ALBiometricsConfig paramALBiometricsConfig, ALBiometricsEventListener paramALBiometricsEventListener)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    Iterator localIterator = componentOrder.iterator();
    while (localIterator.hasNext())
    {
      Class localClass = (Class)localIterator.next();
      BioActivityLifecycle localBioActivityLifecycle = componentInstances.get(localClass);
      // Same stop rule as the other dispatch methods: the first true return ends the loop.
      if ((localBioActivityLifecycle != null) && (localBioActivityLifecycle.onStart(paramBaseAlBioActivity, paramALBiometricsParams, paramALBiometricsConfig, paramALBiometricsEventListener))) {
        break;
      }
    }
  }
  
  public static void dispatchDestroy(BaseAlBioActivity paramBaseAlBioActivity)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    Iterator localIterator = componentOrder.iterator();
    while (localIterator.hasNext())
    {
      Class localClass = (Class)localIterator.next();
      BioActivityLifecycle localBioActivityLifecycle = componentInstances.get(localClass);
      if (localBioActivityLifecycle != null)
      {
        boolean bool = localBioActivityLifecycle.onDestroy(paramBaseAlBioActivity);
        if (bool) {
          return;
        }
      }
    }
  }
  
  public static void clearInstances()
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Only instances are cleared. Dispatch then finds nulls and does nothing until
    // createAllInstances runs again.
    componentInstances.clear();
  }
}
