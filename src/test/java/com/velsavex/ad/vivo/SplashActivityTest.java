/*
 * Checks SplashActivity's first screen under Robolectric: a first launch holds on the privacy
 * dialog until the user agrees, refusing only warns, the text5 link opens WebActivity on the
 * bundled privacy.html, and a stored agreement skips the dialog. Each test starts the activity
 * through launch, then reads what it started through startedClass, which consumes the intent it
 * returns. When a splash ad cannot load, the activity still goes on to the game class named in
 * MAIN_CLASS.
 */
package com.velsavex.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velsavex.ad.xm.R;
import com.velsavex.jni.JNIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Compared as a class name, because the test never loads this class.
     */
    private static final String MAIN_CLASS = "com.velsavex.example.GameActivity";

    /**
     * idle runs only the main-looper tasks already due, not delayed ones, so a dialog posted
     * during creation is showing when this returns.
     */
    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    /**
     * commit writes synchronously, so the agreement is stored before launch builds the activity
     * that reads it.
     */
    private static void agreedBefore() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ysxy_config", Context.MODE_PRIVATE)
                .edit().putBoolean("isMarried", true).commit();
    }

    /**
     * Pops the newest started intent; a second call returns an older one or null.
     */
    private static String startedClass(SplashActivity splash) {
        Intent intent = shadowOf(splash).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchAsksAndAgreeingShowsTheSplashAdThenTheGame() {
        SplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Nothing starts while the dialog is still waiting for an answer.
        assertNull(startedClass(splash));

        dialog.findViewById(R.id.dialog_yes).performClick();
        // Running the looper lets the start posted by the click happen before the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(splash.getysxydata());
        assertEquals(MAIN_CLASS, startedClass(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingWarnsAndStaysAndThePolicyOpensInWebActivity() throws Exception {
        SplashActivity splash = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        // The toast text must match exactly, and the dialog stays open after it.
        assertEquals("您需要阅读并同意才可以使用本应用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(splash.isFinishing());
        assertNull(startedClass(splash));

        dialog.findViewById(R.id.text5).performClick();
        Intent policy = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), policy.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, policy).setup().get();
        // Throws, failing the test, if privacy.html is missing from the assets.
        page.getAssets().open("privacy.html").close();
        // WebActivity sets its WebView as the whole content view, so it is the only child of
        // android.R.id.content.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        agreedBefore();
        SplashActivity splash = launch();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MAIN_CLASS, startedClass(splash));
    }

    @Test
    public void noSplashAdGoesStraightOn() {
        agreedBefore();
        // An empty splash position id stops the splash ad, which must then log onNoAD first under
        // the SplashActivity tag.
        JNIHelper.getAdConfig("VivoAd").splash_pos_id = "";
        SplashActivity splash = launch();
        assertTrue(ShadowLog.getLogsForTag("SplashActivity").get(0).msg.startsWith("onNoAD"));
        assertEquals(MAIN_CLASS, startedClass(splash));
    }
}
