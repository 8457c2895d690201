package com.cynenix.equchong.common;

import com.cynenix.equchong.R;

/** The task centre's row styles; rows take them in turn by position % 8. */
public final class ItemStyles {
    private ItemStyles() {
    }

    /** A row's background. */
    public static final int[] backgrounds = {
            R.color.task_bg_1, R.color.task_bg_2, R.color.task_bg_3, R.color.task_bg_4,
            R.color.task_bg_1, R.color.task_bg_2, R.color.task_bg_3, R.color.task_bg_4,
    };

    /** A row's exchange button. */
    public static final int[] buttonBackgrounds = {
            R.color.task_name_1, R.color.task_name_2, R.color.task_name_3, R.color.task_name_4,
            R.color.task_name_1, R.color.task_name_2, R.color.task_name_3, R.color.task_name_4,
    };

    /** A row's task name colour. */
    public static final int[] nameColors = {
            R.color.task_name_1, R.color.task_name_2, R.color.task_name_3, R.color.task_name_4,
            R.color.task_name_1, R.color.task_name_2, R.color.task_name_3, R.color.task_name_4,
    };
}
