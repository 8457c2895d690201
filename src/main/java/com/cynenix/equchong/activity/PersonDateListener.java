package com.cynenix.equchong.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** The profile's calendar: the chosen date goes back to the screen. */
class PersonDateListener implements DatePickerDialog.OnDateSetListener {
    final PersonalInformationActivity activity;

    PersonDateListener(PersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.onDateChosen(year, month, dayOfMonth);
    }
}
