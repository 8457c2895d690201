package com.yd.task.lucky.module.order.widget.builder;

import android.content.Context;
import android.graphics.Color;

import com.yd.task.lucky.module.order.widget.OptionsPickerView;
import com.yd.task.lucky.module.order.widget.listener.OnOptionsSelectChangeListener;
import com.yd.task.lucky.module.order.widget.listener.OnOptionsSelectListener;

/**
 * Builds the region picker: its listeners, title and colours.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private OnOptionsSelectChangeListener changeListener;
    private String title = "";
    private int dividerColor = Color.LTGRAY;
    private int textColorCenter = Color.BLACK;
    private int contentTextSize = 18;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.changeListener = listener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        this.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        this.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int size) {
        this.contentTextSize = size;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, selectListener, changeListener, title, dividerColor, textColorCenter, contentTextSize);
    }
}
