/*
 * Holds a table from each ProgressType ordinal to a fixed case number, COUNT to 1 and COUNT_BACK
 * to 2, filled once when the class loads.
 */
package com.yd.base.widget;

// maps ProgressType ordinals to switch case indices
class HDCircleTextProgressbar$2 {
    static final int[] $SwitchMap$com$yd$base$widget$HDCircleTextProgressbar$ProgressType;

    static {
        $SwitchMap$com$yd$base$widget$HDCircleTextProgressbar$ProgressType = new int[HDCircleTextProgressbar.ProgressType.values().length];
        try {
            // If a constant is absent at run time, the NoSuchFieldError is swallowed and that slot
            // stays 0, which matches no case.
            $SwitchMap$com$yd$base$widget$HDCircleTextProgressbar$ProgressType[HDCircleTextProgressbar.ProgressType.COUNT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$yd$base$widget$HDCircleTextProgressbar$ProgressType[HDCircleTextProgressbar.ProgressType.COUNT_BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
