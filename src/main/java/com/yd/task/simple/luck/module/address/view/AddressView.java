package com.yd.task.simple.luck.module.address.view;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views the address screen exposes, so its logic can fill the goods image, title and description
 * and read the three input fields.
 */
public interface AddressView {
    /**
     * Gets goods image view.
     */
    ImageView goodsImageView();
    /**
     * Gets title text view.
     *
     * @return the title text view
     */
    TextView titleTextView();
    /**
     * Gets desc text view.
     *
     * @return the text view
     */
    TextView descTextView();
    /**
     * Gets edit text.
     *
     * @return the edit text
     */
    EditText nameEditText();
    /**
     * Gets edit text.
     *
     * @return the edit text
     */
    EditText phoneEditText();
    /**
     * Gets edit text.
     *
     * @return the address edit text
     */
    EditText addressEditText();
    /**
     * Gets image button.
     *
     * @return the image button
     */
    ImageButton submitImageButton();

}
