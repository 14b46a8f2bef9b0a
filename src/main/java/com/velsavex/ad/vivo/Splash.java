package com.velsavex.ad.vivo;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

/** The welcome overlay: a full-screen dialog of the given layout, dismissed after a time. */
public class Splash {
    private final Dialog dialog;

    public Splash(Context context, int layout) {
        dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
    }

    public void show(long ms) {
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, ms);
    }
}
