package com.yd.task.lucky.module.order.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.yd.task.lucky.module.order.pojo.LocationPoJo;
import com.yd.task.lucky.module.order.widget.listener.OnOptionsSelectChangeListener;
import com.yd.task.lucky.module.order.widget.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * A three-level picker (province, city, county) in a dialog: turning a level refills the ones
 * below it; "确定" hands the three positions to the select listener. Its wheels are tagged
 * "options1".."options3" and its button "submit".
 */
public class OptionsPickerView implements NumberPicker.OnValueChangeListener, View.OnClickListener {
    private final Context context;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private final String title;
    private final int dividerColor;
    private final int textColorCenter;
    private final int contentTextSize;
    private List<LocationPoJo> options1Items;
    private List<? extends List<String>> options2Items;
    private List<? extends List<? extends List<String>>> options3Items;
    private Dialog dialog;
    private NumberPicker options1;
    private NumberPicker options2;
    private NumberPicker options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener selectListener, OnOptionsSelectChangeListener changeListener,
                             String title, int dividerColor, int textColorCenter, int contentTextSize) {
        this.context = context;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        this.title = title;
        this.dividerColor = dividerColor;
        this.textColorCenter = textColorCenter;
        this.contentTextSize = contentTextSize;
    }

    public void setPicker(List<LocationPoJo> options1Items, List<? extends List<String>> options2Items,
                          List<? extends List<? extends List<String>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextColor(textColorCenter);
            titleView.setTextSize(contentTextSize);
            titleView.setGravity(Gravity.CENTER);
            content.addView(titleView);
            LinearLayout wheels = new LinearLayout(context);
            wheels.setBackgroundColor(Color.WHITE);
            options1 = wheel(wheels, "options1");
            options2 = wheel(wheels, "options2");
            options3 = wheel(wheels, "options3");
            content.addView(wheels);
            View divider = new View(context);
            divider.setBackgroundColor(dividerColor);
            content.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            Button submit = new Button(context);
            submit.setText("确定");
            submit.setTag("submit");
            submit.setOnClickListener(this);
            content.addView(submit);
            dialog.setContentView(content);
            fill(options1, names1());
            fillCities();
            fillLower();
        }
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout wheels, String tag) {
        NumberPicker picker = new NumberPicker(context);
        picker.setTag(tag);
        picker.setOnValueChangedListener(this);
        wheels.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private String[] names1() {
        String[] names = new String[options1Items == null ? 0 : options1Items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options1Items.get(i).getPickerViewText();
        }
        return names;
    }

    private static String[] names(List<String> list) {
        return list == null ? new String[0] : list.toArray(new String[0]);
    }

    private static void fill(NumberPicker picker, String[] names) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, names.length - 1));
        picker.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        picker.setValue(0);
    }

    private void fillCities() {
        int first = options1.getValue();
        fill(options2, names(options2Items != null && first < options2Items.size() ? options2Items.get(first) : null));
    }

    private void fillLower() {
        int first = options1.getValue();
        int second = options2.getValue();
        List<String> counties = options3Items != null && first < options3Items.size() && second < options3Items.get(first).size()
                ? options3Items.get(first).get(second) : null;
        fill(options3, names(counties));
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker == options1) {
            fillCities();
            fillLower();
        } else if (picker == options2) {
            fillLower();
        }
        if (changeListener != null) {
            changeListener.onOptionsSelectChanged(options1.getValue(), options2.getValue(), options3.getValue());
        }
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (selectListener != null) {
            selectListener.onOptionsSelect(options1.getValue(), options2.getValue(), options3.getValue(), v);
        }
    }
}
