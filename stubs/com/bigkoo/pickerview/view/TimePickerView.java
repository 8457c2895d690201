// Stand-in for PickerView's (com.bigkoo.pickerview, not served) time picker: show() opens the
// platform's time (or date) dialog and hands the chosen moment to the listener.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean timeOfDay;
    private final Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.timeOfDay = !type[0] && !type[1] && !type[2];
        this.date = (Calendar) date.clone();
    }

    public void show() {
        if (timeOfDay) {
            new TimePickerDialog(context, this, date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), true).show();
        } else {
            new DatePickerDialog(context, this, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        date.set(Calendar.HOUR_OF_DAY, hourOfDay);
        date.set(Calendar.MINUTE, minute);
        listener.onTimeSelect(date.getTime(), view);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        date.set(year, month, dayOfMonth);
        listener.onTimeSelect(date.getTime(), view);
    }
}
