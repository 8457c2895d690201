package com.alibaba.security.biometrics.activity;

import android.app.Activity;

/**
 * Base of the liveness screens, handed to the page components.
 */
public class BaseAlBioActivity extends Activity {
}
