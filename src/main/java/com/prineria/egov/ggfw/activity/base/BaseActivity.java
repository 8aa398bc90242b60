package com.prineria.egov.ggfw.activity.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that use the library.
 */
public class BaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }
}
