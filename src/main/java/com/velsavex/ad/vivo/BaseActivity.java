package com.velsavex.ad.vivo;

import android.app.Activity;
import android.os.Bundle;

public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected abstract void doInit();

    /** Whether this activity counts for the app's foreground statistics. */
    public boolean needStatistics(boolean b) {
        return true;
    }
}
