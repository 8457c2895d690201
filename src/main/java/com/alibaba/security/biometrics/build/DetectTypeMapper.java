/*
 * Builds a fixed lookup table at class load that turns each ABDetectType constant into a small
 * case number from 1 to 12. The table is indexed by the constant's ordinal, so a caller reads the
 * number with table[type.ordinal()] and gets the same result even if the enum's declaration order
 * changes. It holds no other state and needs no call order beyond the class being loaded.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.service.model.detector.ABDetectType;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public class DetectTypeMapper {
    // $FF: synthetic field
    public static final int[] $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType;

    static {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Sized from values().length so every ordinal has a slot, including constants added later
        // that get no case number and therefore read as 0.
        $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType = new int[ABDetectType.values().length];
        // Each assignment is guarded on its own so that a constant missing from the runtime enum,
        // which raises NoSuchFieldError, leaves only its own slot at 0 while the remaining entries
        // still fill. For example, if BLINK_STILL were absent, BLINK would still read 1 and MOUTH
        // would still read 3.
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.BLINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.BLINK_STILL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.MOUTH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.MOUTH_STILL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_PITCH_UP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.PITCH_STILL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_PITCH_DOWN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_YAW_RIGHT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_YAW_LEFT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.POS_YAW.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.YAW_STILL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$service$model$detector$ABDetectType[ABDetectType.NONE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }

}
