/*
 * Builds a static lookup table from ABDetectType constants to small case numbers, filled once when
 * the class is initialized so code can branch on an int instead of the enum. It is indexed by
 * ordinal and covers ten blink, mouth, pitch and yaw types, numbered 1 to 10 in the order listed.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

import pnf.this_.object.does.not.AccessGuard2;
import pnf.this_.object.does.not.Exist;

public class DetectTypeSwitchMap
{
  /**
   * Indexed by ABDetectType ordinal; slots for constants not listed below keep the default 0, so
   * any other type maps to 0, which matches none of the numbered cases.
   */
  public static final int[] $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType;
  
  static
  {
    if (0 != 0) {
      AccessGuard2.access$0();
    }
    Exist.started();
    Exist.started = Exist.enabled ? 1 : 0;
    // Sized from values() at run time, so every ordinal of the loaded enum is a valid index.
    $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType = new int[ABDetectType.values().length];
    // Each assignment has its own try, so a listed constant missing from the enum at run time only
    // leaves its slot at 0 and the remaining entries are still filled.
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.BLINK.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.BLINK_STILL.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.MOUTH.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.MOUTH_STILL.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_PITCH.ordinal()] = 5;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_PITCH_DOWN.ordinal()] = 6;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.PITCH_STILL.ordinal()] = 7;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_PITCH_UP.ordinal()] = 8;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_YAW.ordinal()] = 9;
    }
    catch (NoSuchFieldError ignored) {}
    try
    {
      $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.YAW_STILL.ordinal()] = 10;
    }
    catch (NoSuchFieldError ignored) {}
  }
}
