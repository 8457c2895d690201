/*
 * Builds a fixed lookup table at class load that turns each TransitionMode constant into a case
 * number from 1 to 5, indexed by the constant's ordinal. Because the numbers are assigned by name,
 * table[mode.ordinal()] gives the same value whatever order the enum declares its constants in.
 */
package com.alibaba.security.biometrics.build;

import com.alibaba.security.biometrics.transition.TransitionMode;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public class TransitionModeMapper {
    // $FF: synthetic field
    public static final int[] $SwitchMap$com$alibaba$security$biometrics$transition$TransitionMode;

    static {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Has one slot per TransitionMode ordinal; any constant not listed below keeps the default
        // 0.
        $SwitchMap$com$alibaba$security$biometrics$transition$TransitionMode = new int[TransitionMode.values().length];
        // Each entry is filled inside its own guard, so a constant missing at runtime with
        // NoSuchFieldError leaves only its slot at 0. For example, without TOP, LEFT still reads 2
        // and BOTTOM still reads 5.
        try {
            $SwitchMap$com$alibaba$security$biometrics$transition$TransitionMode[TransitionMode.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$transition$TransitionMode[TransitionMode.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$transition$TransitionMode[TransitionMode.RIGHT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$transition$TransitionMode[TransitionMode.TOP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$alibaba$security$biometrics$transition$TransitionMode[TransitionMode.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
