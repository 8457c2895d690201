/*
 * Keeps one shared instance of each page component and forwards activity lifecycle events to them
 * in a fixed order. registerComponents lists the component classes with empty slots and sorts them
 * with ComponentOrderComparator, then createAllInstances fills the slots by reflection. Each
 * dispatcher walks the sorted order, skips classes without an instance and stops at the first
 * component that returns true. All state is static, so it is shared until cleared or registered
 * again.
 */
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

public class PageComponentHolder
{
  public static final String LOG_TAG = "y";
  /**
   * Maps each class to its instance; a value is null between registerComponents and creation, or
   * when reflection failed.
   */
  public static HashMap<Class<? extends BioActivityLifecycle>, BioActivityLifecycle> componentInstances = new HashMap();
  /**
   * Dispatch order, rebuilt only by registerComponents; clearInstances leaves it intact, so
   * dispatches after that find no instances and do nothing.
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
  
  /**
   * An empty map means nothing is registered or it was cleared; only an error is logged. A missing
   * or null entry is then created lazily and stored, so later calls return the same object.
   */
  public static <T extends BioActivityLifecycle> T getInstance(Class<T> componentClass)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    if (componentInstances.isEmpty()) {
      ErrorLogger.error(LOG_TAG, "checkout invoke PageComponentHolder.getSingleInstance is before yuor activity destroy");
    }
    BioActivityLifecycle component = null;
    if (componentInstances.containsKey(componentClass)) {
      component = componentInstances.get(componentClass);
    }
    if (component == null)
    {
      // If creation fails, null is stored and returned.
      component = createInstance(componentClass);
      componentInstances.put(componentClass, component);
      ErrorLogger.error(LOG_TAG, "Lazy getSingleInstance is not recommended  you should check your invoke PageComponentHolder.getSingleInstance(" + componentClass.getSimpleName() + ".class)");
    }
    return (T)component;
  }
  
  /**
   * Needs an accessible no-argument constructor; IllegalAccessException and InstantiationException
   * are printed and give null, while exceptions thrown by the constructor itself propagate.
   */
  public static <T extends BioActivityLifecycle> T createInstance(Class<? extends BioActivityLifecycle> componentClass)
  {
    Exist.started();
    try
    {
      return (T)(BioActivityLifecycle)componentClass.newInstance();
    }
    catch (IllegalAccessException e)
    {
      e.printStackTrace();
    }
    catch (InstantiationException e)
    {
      e.printStackTrace();
    }
    return null;
  }
  
  public static void dispatchCreate(BaseAlBioActivity activity)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Returns at the first component whose onCreate gives true, so components later in the order
    // never see the event.
    Iterator iterator = componentOrder.iterator();
    while (iterator.hasNext())
    {
      Class componentClass = (Class)iterator.next();
      BioActivityLifecycle component = componentInstances.get(componentClass);
      if (component != null)
      {
        boolean bool = component.onCreate(activity);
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
    // Registers again first, so any existing instances are dropped and new ones are created.
    registerComponents();
    Iterator iterator = componentInstances.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      Class componentClass = (Class)entry.getKey();
      BioActivityLifecycle component = (BioActivityLifecycle)entry.getValue();
      if (component == null) {
        component = createInstance(componentClass);
      }
      // Replacing the value of an existing key is not a structural change to the HashMap, so
      // writing during this iteration does not break the iterator.
      componentInstances.put(componentClass, component);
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
    // Each class starts with a null instance; the keys are then copied out in HashMap order and
    // sorted, so the listing order here does not decide dispatch order.
    componentInstances.put(AudioSettingComponent.class, null);
    componentInstances.put(LivenessComponent.class, null);
    componentInstances.put(FaceDetectComponent.class, null);
    componentInstances.put(VoiceComponent.class, null);
    componentInstances.put(ResultComponent.class, null);
    componentInstances.put(TipComponent.class, null);
    componentInstances.put(GuideComponent.class, null);
    Iterator iterator = componentInstances.entrySet().iterator();
    while (iterator.hasNext())
    {
      Class componentClass = (Class)((Map.Entry)iterator.next()).getKey();
      componentOrder.add(componentClass);
    }
    ComponentOrderComparator comparator = new ComponentOrderComparator();
    // Dispatch order comes wholly from ComponentOrderComparator; Collections.sort is stable, so
    // classes it ranks equal keep their HashMap iteration order.
    Collections.sort(componentOrder, comparator);
  }
  
  public static void dispatchResume(BaseAlBioActivity activity)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    Iterator iterator = componentOrder.iterator();
    while (iterator.hasNext())
    {
      Class componentClass = (Class)iterator.next();
      BioActivityLifecycle component = componentInstances.get(componentClass);
      if (component != null)
      {
        boolean bool = component.onResume(activity);
        if (bool) {
          return;
        }
      }
    }
  }
  
  public static void dispatchStart(BaseAlBioActivity activity, ALBiometricsParams params, ALBiometricsConfig config, ALBiometricsEventListener listener)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    Iterator iterator = componentOrder.iterator();
    while (iterator.hasNext())
    {
      Class componentClass = (Class)iterator.next();
      BioActivityLifecycle component = componentInstances.get(componentClass);
      if ((component != null) && (component.onStart(activity, params, config, listener))) {
        break;
      }
    }
  }
  
  public static void dispatchDestroy(BaseAlBioActivity activity)
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    Iterator iterator = componentOrder.iterator();
    while (iterator.hasNext())
    {
      Class componentClass = (Class)iterator.next();
      BioActivityLifecycle component = componentInstances.get(componentClass);
      if (component != null)
      {
        // A true from onDestroy stops the walk, and later components are not destroyed through
        // this call.
        boolean bool = component.onDestroy(activity);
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
    // Only instances are dropped and the order list stays; getInstance afterwards logs the
    // empty-map error and recreates components lazily.
    componentInstances.clear();
  }
}
