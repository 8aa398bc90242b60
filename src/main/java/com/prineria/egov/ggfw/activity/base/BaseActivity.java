package com.prineria.egov.ggfw.activity.base;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the screens that use the library. The up arrow closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public Context getContext() {
        return this;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
