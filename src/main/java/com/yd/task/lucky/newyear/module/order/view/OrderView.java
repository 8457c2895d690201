package com.yd.task.lucky.newyear.module.order.view;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The delivery address form of a won product.
 */
public interface OrderView {
    EditText nameFixedEditText();

    EditText phoneFixedEditText();

    EditText cityFixedEditText();

    EditText addressFixedEditText();

    TextView titleTextView();

    ImageView picImageView();

    Button submitButton();
}
