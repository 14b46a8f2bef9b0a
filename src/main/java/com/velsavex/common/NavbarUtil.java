/*
 * Hides the status and navigation bars in sticky immersive mode, so a swipe shows them only for a
 * short time.
 */
package com.velsavex.common;

import android.app.Activity;
import android.view.View;

public class NavbarUtil {
    public static void hideNavbar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
