package com.xr.xrsdk.util;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
