/*
 * Boots the app as its manifest declares it and walks its first screens: it builds the launcher
 * activity, taps yes on the privacy dialog, builds GameActivity with the intent the app last
 * started, then calls each VivoAd method through step. After every action, report advances the
 * main looper and prints only what is new: log lines of two tags, the newest dialog, and each
 * started activity. The fields carry that state from one report to the next, and play reads
 * lastDialog and lastStarted from them, so a report must run before the action that uses what it
 * found.
 */
package com.velsavex.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.velsavex.ad.vivo.VivoAd;
import com.velsavex.ad.vivo.VivoApplication;
import com.velsavex.ad.xm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * Plays the game under Robolectric as Android starts it: the manifest's Application, the launcher activity, then
 * each ad method once, printing what comes back. It asserts nothing. Run: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The newest dialog report has printed; play clicks the privacy dialog's yes button through
     * it, so that dialog must be the latest one when the first report runs.
     */
    private Dialog lastDialog;
    /**
     * Index of the first log entry not yet printed, so each entry is printed once even though
     * ShadowLog returns every entry since the test began.
     */
    private int logsSeen;
    /**
     * The last intent drained by report, which is opened as GameActivity after agreeing.
     */
    private Intent lastStarted;

    @Test
    public void play() throws Exception {
        System.out.println("Application: " + app.getClass().getName());
        // Returns null when the package has no launcher activity, and the next line would then
        // throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launch " + launch.getComponent().getClassName());
        // asSubclass throws unless the launcher class is an Activity; setup drives it through
        // create, start and resume, so its onCreate work is posted before report idles the looper.
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        report();
        System.out.println("agree to the privacy dialog");
        // findViewById gives null if the latest dialog is not the privacy layout, and the click
        // then throws.
        lastDialog.findViewById(R.id.dialog_yes).performClick();
        report();
        System.out.println("open " + lastStarted.getComponent().getClassName());
        Robolectric.buildActivity(GameActivity.class, lastStarted).setup();
        report();

        // Set by VivoApplication.onCreate, which Robolectric ran as the manifest's Application
        // before the test.
        VivoAd ad = VivoApplication.vivoAd;
        step("initNativeBanner", ad::initNativeBanner);
        step("showBanner", () -> ad.showBanner("{\"location\":\"bottom\"}"));
        step("hideBanner", () -> ad.hideBanner("bottom"));
        step("showInterstitial", ad::showInterstitial);
        step("showVideo", ad::showVideo);
        step("showFullScreenVideo", ad::showFullScreenVideo);
        // VivoAdTest shows the second argument becoming the icon's y position.
        step("showFloatIcon", () -> ad.showFloatIcon(0, 300));
        step("hideFloatIcon", ad::hideFloatIcon);
        step("gameExit", ad::gameExit);
        step("doRestart", ad::doRestart);
        step("gotoYSIntent", ad::gotoYSIntent);
        step("gotoMiniGameIntent", ad::gotoMiniGameIntent);
        step("showPrivacyAgreement", ad::showPrivacyAgreement);
    }

    /**
     * Prints the name first, so whatever report prints next is grouped under the method that
     * caused it.
     */
    private void step(String name, Runnable job) {
        System.out.println(name);
        job.run();
        report();
    }

    /** Lets the main looper run what is due within a few seconds, then prints what the app did. */
    private void report() {
        // Four seconds of fake time also run delayed tasks, such as Splash dismissing its dialog
        // after the delay it is given.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsSeen < logs.size(); logsSeen++) {
            // Only the JNIHelper and SplashActivity tags are printed; other entries are skipped
            // but still counted.
            if (logs.get(logsSeen).tag.equals("JNIHelper") || logs.get(logsSeen).tag.equals("SplashActivity")) {
                System.out.println("  " + logs.get(logsSeen).msg);
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Compares identity, so a dialog already printed is not printed again on a later report.
        if (dialog != null && dialog != lastDialog) {
            lastDialog = dialog;
            // The privacy dialog is checked for text5 first because it is an AlertDialog too; any
            // other dialog without an AlertDialog message is taken to be the welcome layout.
            System.out.println("  dialog shown: " + (dialog.findViewById(R.id.text5) != null ? "privacy (ysxy_layout)"
                    : dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : "welcome (welcome_layout)")
                    + (dialog.isShowing() ? "" : ", dismissed since"));
        }
        // Drains the queue of started activities; the loop's update runs only after a non-null
        // intent, so lastStarted ends as the last one drained.
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; lastStarted = intent) {
            // Market and quick-game links have no component, so their data URI is printed, or the
            // action if there is no data either.
            System.out.println("  started " + (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getData() != null ? intent.getData() : intent.getAction()));
        }
    }
}
