/*
 * Drives VivoAd under Robolectric through the instance VivoApplication created. setUp hosts it on
 * a plain activity and passes a listener that records each event key, and each fail or complete
 * with its type, in order in events. A test changes JNIHelper.localConfig to steer which ad is
 * tried first and what it falls back to, calls an ad method, lets the looper run four seconds of
 * delayed work, then checks the recorded events, the views on screen, the activities started, or
 * the JNIHelper log lines. assertEvents and started both clear what they read, so each check sees
 * only what happened after the one before it.
 */
package com.velsavex.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.velsavex.Local.LocalTools;
import com.velsavex.ad.xm.R;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAdListeners;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VivoAdTest {
    /**
     * assertEvents compares the whole list, so order and duplicates matter.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private VivoAd vivoAd;

    @Before
    public void setUp() {
        // a new process starts with none of the native ad lists
        VivoAd.bannerList = null;
        VivoAd.bannerMBList = null;
        VivoAd.interstitialList = null;
        VivoAd.interstitialMBList = null;
        // setup takes the activity through resume, so its window exists for shown and isShown can
        // be true.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        vivoAd = VivoApplication.vivoAd;
        // init itself shows the welcome dialog, asks for permissions and reports home, so every
        // test begins after that.
        vivoAd.init(activity, null, new IAdListeners() {
            @Override
            public void sendEvent(String key, String msg) {
                // Only the key is kept; the message is dropped.
                events.add(key);
            }

            @Override
            public void doFail(String type, String msg) {
                // Failures and completions carry their type, as in "fail Video", which keeps them
                // apart from event keys.
                events.add("fail " + type);
            }

            @Override
            public void doComplete(String type) {
                events.add("complete " + type);
            }
        }, null, null);
    }

    /**
     * Four seconds covers the three-second welcome dismissal and the other delayed callbacks these
     * tests wait for.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static void setLocal(String key, Object value) throws Exception {
        JNIHelper.localConfig.put(key, value);
    }

    /**
     * Returns every JNIHelper message logged in this test, such as the open event reported at app
     * start.
     */
    private static List<String> reported() {
        List<String> msgs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JNIHelper")) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /** What the app started, oldest first: each activity's class, or else the intent's data. */
    private List<String> started() {
        List<String> started = new ArrayList<>();
        // The shadow returns the newest intent first, so inserting at the front restores start
        // order; the loop also empties the queue.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // String.valueOf turns an intent with neither component nor data into "null".
            started.add(0, intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent.getData()));
        }
        return started;
    }

    /** The views of exactly this class that are on screen in the activity. */
    private List<View> shown(Class<?> type) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static void collect(View view, Class<?> type, List<View> found) {
        // An exact class match: subclasses do not count, so shown(View.class) finds only plain
        // View instances, which is how the default banner and float icon are counted.
        if (view.getClass() == type && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            // Walks the whole tree depth first from the decor view.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    private void assertEvents(String... expected) {
        assertEquals(Arrays.asList(expected), events);
        // Cleared after the check so the next assertEvents covers only later events.
        events.clear();
    }

    @Test
    public void appStartCreatesVivoAdAndReportsOpen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof VivoApplication);
        assertNotNull(vivoAd);
        assertTrue(reported().contains("onEvent open {\"index\":1}"));
    }

    @Test
    public void initShowsWelcomeForThreeSecondsAsksPermissionsAndReportsHome() {
        // The latest dialog here is the welcome one that init showed.
        Dialog welcome = ShadowDialog.getLatestDialog();
        assertTrue(welcome.isShowing());
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
        assertTrue(reported().contains("onEvent home {\"index\":1}"));
        // Exactly three seconds of fake time is enough for the welcome dialog to be dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertFalse(welcome.isShowing());
    }

    @Test
    public void initNativeBannerAndInterstitialPreloadFromTheConfig() {
        vivoAd.initNativeBanner();
        vivoAd.initNativeInterstitial();
        idle();
        assertTrue(vivoAd.isAdready);
        assertTrue(vivoAd.isUnfiedInterstitialReady);
        assertEquals(2, VivoAd.bannerList.size());
        assertEquals(2, VivoAd.bannerMBList.size());
        assertEquals(2, VivoAd.interstitialList.size());
        assertEquals(2, VivoAd.interstitialMBList.size());
    }

    @Test
    public void showBannerShowsTheNativeBannerAndHideBannerHidesIt() {
        vivoAd.initNativeBanner();
        idle();
        vivoAd.showBanner("{\"location\":\"bottom\"}");
        idle();
        // Only the request events appear here; the native banner's show produces none the listener
        // records.
        assertEvents("banner_request_all", "native_banner_request");
        assertEquals(1, shown(VivoNativeExpressView.class).size());
        vivoAd.hideBanner("bottom");
        idle();
        assertEquals(0, shown(VivoNativeExpressView.class).size());
    }

    @Test
    public void bannerFirstAdChoosesTheBannerAndFailuresFallBack() throws Exception {
        // native first but no native list yet: the default banner, as high as it is in landscape too
        JNIHelper.getSdkConfig().screenOrientation = "landscape";
        vivoAd.showBanner("{}");
        idle();
        assertEvents("banner_request_all", "native_banner_request", "native_banner_no_data",
                "banner_request", "banner_show_all", "banner_show_success");
        // The default banner is the only plain View on screen, and its parent is the container
        // whose layout is checked.
        assertEquals(1, shown(View.class).size());
        View bannerContainer = (View) shown(View.class).get(0).getParent();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, bannerContainer.getLayoutParams().height);

        // hidden_banner false: hideBanner leaves it
        setLocal("hidden_banner", false);
        vivoAd.hideBanner("");
        idle();
        assertEquals(1, shown(View.class).size());

        // a missing banner_first_ad: the default banner, which hideBanner hides; a new one replaces the old
        JNIHelper.localConfig.remove("banner_first_ad");
        setLocal("hidden_banner", true);
        vivoAd.showBanner("{}");
        vivoAd.showBanner("{}");
        idle();
        // Two calls give two requests but one show, and only one banner stays on screen.
        assertEvents("banner_request_all", "banner_request", "banner_request_all", "banner_request",
                "banner_show_all", "banner_show_success");
        assertEquals(1, shown(View.class).size());
        vivoAd.hideBanner("");
        idle();
        assertEquals(0, shown(View.class).size());

        // default banner with an empty position id fails
        setLocal("banner_first_ad", "default");
        setLocal("banner_pos_id", "");
        vivoAd.showBanner("{}");
        idle();
        // The empty id ends in banner_show_error with no fallback after it.
        assertEvents("banner_request_all", "banner_request", "banner_show_error");
    }

    @Test
    public void nativeBannerThatFailsWithNoSpareFallsBackToTheInterstitial() throws Exception {
        // One empty native id and an empty spare list make the native banner fail, so the chain
        // moves to the interstitial.
        setLocal("native_banner_pos_id", new JSONArray(Arrays.asList("")));
        setLocal("new_native_banner_pos_id", new JSONArray());
        vivoAd.initNativeBanner();
        idle();
        // Discards what the preload with these ids reported, so only showBanner's events are
        // checked.
        events.clear();
        vivoAd.showBanner("{}");
        idle();
        assertEvents("banner_request_all", "native_banner_request", "native_banner_no_data",
                "intersititial_request", "intersititial_show_all", "intersititial_show_success");
    }

    @Test
    public void showInterstitialShowsTheNativeTemplateInterstitial() {
        vivoAd.showInterstitial();
        idle();
        // With the config left as loaded, the native template interstitial is tried first and
        // shown.
        assertEvents("intersititial_request_all", "native_mb_intersititial_request",
                "intersititial_show_all", "native_mb_intersititial_show_success");
        assertEquals(1, shown(VivoNativeExpressView.class).size());

        // hidden while still ready, then shown again
        VivoAd.interstitialMBList.get(0).hideNativeAd();
        assertEquals(0, shown(VivoNativeExpressView.class).size());
        vivoAd.showInterstitial();
        idle();
        assertEquals(1, shown(VivoNativeExpressView.class).size());
    }

    @Test
    public void intersititialFirstAdChoosesTheInterstitial() throws Exception {
        // Each row gives the intersititial_first_ad value, the request key it must cause and the
        // success key it must reach; "other" shows that an unknown value takes the default path.
        String[][] cases = {
                {"native", "native_intersititial_request", "native_mb_intersititial_show_success"},
                {"default", "intersititial_request", "intersititial_show_success"},
                {"video", "intersititial_video_request", "intersititial_video_show_success"},
                {"other", "intersititial_request", "intersititial_show_success"},
        };
        for (String[] c : cases) {
            setLocal("intersititial_first_ad", c[0]);
            vivoAd.showInterstitial();
            idle();
            // contains rather than an exact list, because fallbacks may add events; the message
            // prints the events for a failing case.
            assertTrue(c[0] + ": " + events, events.contains(c[1]) && events.contains(c[2]));
            events.clear();
        }
    }

    @Test
    public void interstitialsThatFailFallBackAlongAdSpare() throws Exception {
        // default fails: the native template one (adSpare native_mod)
        setLocal("intersititial_first_ad", "default");
        // The key is spelled intersititia_pos_id; an empty id makes the default interstitial fail.
        setLocal("intersititia_pos_id", "");
        vivoAd.showInterstitial();
        idle();
        assertEvents("intersititial_request_all", "intersititial_request", "intersititial_show_error",
                "native_mb_intersititial_request", "intersititial_show_all", "native_mb_intersititial_show_success");

        // ... and with no native template list either: all failed
        VivoAd.interstitialMBList = null;
        setLocal("new_native_intersititial_pos_id", new JSONArray());
        vivoAd.showInterstitial();
        idle();
        assertEvents("intersititial_request_all", "intersititial_request", "intersititial_show_error",
                "native_mb_intersititial_request", "native_mb_intersititial_no_data", "intersititial_error_all");

        // native_mod with no list: the native one (adSpare default)
        setLocal("intersititial_first_ad", "native_mod");
        vivoAd.showInterstitial();
        idle();
        assertEvents("intersititial_request_all", "native_mb_intersititial_request", "native_mb_intersititial_no_data",
                "native_intersititial_request", "intersititial_show_all", "native_mb_intersititial_show_success");

        // native with no list: the default one, which fails with adSpare default: all failed
        setLocal("intersititial_first_ad", "native");
        // With no native ids and no list, native falls back to default, which still has the empty
        // id; the chain stops there instead of looping back.
        setLocal("native_intersititial_pos_id", new JSONArray());
        VivoAd.interstitialList = null;
        vivoAd.showInterstitial();
        idle();
        assertEvents("intersititial_request_all", "native_intersititial_request", "native_intersititial_no_data",
                "intersititial_request", "intersititial_show_error", "intersititial_error_all");
    }

    @Test
    public void interstitialVideoThatFailsReportsItsKeyAndFallsBackToNative() throws Exception {
        setLocal("intersititial_first_ad", "video");
        // An empty video id reports intersititial_video_request_error, then native is tried.
        setLocal("unified_intersititial_video_pos_id", "");
        vivoAd.showInterstitial();
        idle();
        assertEvents("intersititial_request_all", "intersititial_video_request", "intersititial_video_request_error",
                "native_intersititial_request", "intersititial_show_all", "native_mb_intersititial_show_success");
    }

    @Test
    public void showVideoGrantsTheReward() {
        vivoAd.showVideo();
        idle();
        // The reward arrives through doComplete as "complete Video" after the show succeeds.
        assertEvents("video_request", "video_show_success", "complete Video");
    }

    @Test
    public void rewardVideoThatFailsToLoadFails() throws Exception {
        setLocal("video_pos_id", "");
        vivoAd.showVideo();
        idle();
        // A failed load reaches doFail as "fail Video" and nothing is shown.
        assertEvents("video_request", "video_request_error", "fail Video");
    }

    @Test
    public void showFullScreenVideoShowsTheInterstitialVideo() {
        vivoAd.showFullScreenVideo();
        idle();
        assertEvents("intersititial_video_request", "intersititial_video_show_success");

        // closed before its end: the next one still shows
        UnifiedVivoInterstitialAd.closedBeforeEnd = true;
        vivoAd.showFullScreenVideo();
        idle();
        UnifiedVivoInterstitialAd.closedBeforeEnd = false;
        vivoAd.showFullScreenVideo();
        idle();
        // Each call gives its own request and success pair, the closed-early one included.
        assertEvents("intersititial_video_request", "intersititial_video_show_success",
                "intersititial_video_request", "intersititial_video_show_success");
    }

    @Test
    public void floatIconShowsWhereAskedAndHides() {
        vivoAd.showFloatIcon(10, 300);
        idle();
        List<View> icons = shown(View.class);
        assertEquals(1, icons.size());
        // The y position equals the second argument; the first, 10, is not checked.
        assertEquals(300f, icons.get(0).getY(), 0f);
        vivoAd.hideFloatIcon();
        idle();
        assertEquals(0, shown(View.class).size());
    }

    @Test
    public void gameExitWithoutExitAdAsksAndConfirmingFinishes() {
        // Without exit_ad only the exit dialog is shown; its positive button finishes the
        // activity.
        JNIHelper.localConfig.remove("exit_ad");
        vivoAd.gameExit();
        idle();
        assertEvents("game_exit_show");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gameExitAdChoosesVideoThenExitOrInterstitial() throws Exception {
        vivoAd.gameExit();
        idle();
        // With exit_ad as loaded, the interstitial video plays and the exit dialog is shown as
        // well.
        assertEvents("game_exit_show", "intersititial_video_request", "intersititial_video_show_success");
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button closes the dialog and the activity keeps running.
        assertFalse(activity.isFinishing());

        // Clears the previous dialog so the null check below sees only dialogs from this call.
        ShadowAlertDialog.reset();
        // exit_ad 2 starts the interstitial flow instead, and no exit dialog appears.
        setLocal("exit_ad", 2);
        vivoAd.gameExit();
        idle();
        // Only the first two events are checked; the rest depend on which interstitial is shown.
        assertEquals(Arrays.asList("game_exit_show", "intersititial_request_all"), events.subList(0, 2));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void doRestartShowsTheSplashAgainOnlyAfterTheInterval() throws Exception {
        // Drains earlier starts so the next call returns only the restart's.
        started();
        vivoAd.doRestart();
        idle();
        assertEquals(Arrays.asList(SplashActivity.class.getName()), started());

        // just restarted: not yet
        vivoAd.doRestart();
        idle();
        assertEquals(0, started().size());

        // back from the market: at once
        JNIHelper.is_splash_market = true;
        vivoAd.doRestart();
        idle();
        assertEquals(Arrays.asList(SplashActivity.class.getName()), started());
        assertFalse(JNIHelper.is_splash_market);

        // isSplash off: never
        setLocal("isSplash", false);
        // A splash_time of zero puts the interval far in the past, so only isSplash false can
        // block the restart.
        LocalTools.setLocalDataLong("splash_time", 0);
        vivoAd.doRestart();
        idle();
        assertEquals(0, started().size());
    }

    @Test
    public void missingSplashIntervalTimeCountsAsSixtySeconds() {
        started();
        JNIHelper.localConfig.remove("splash_interval_time");
        // Thirty seconds ago is inside the default sixty seconds, so nothing starts; sixty-one
        // seconds ago is past it.
        LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis() - 30_000);
        vivoAd.doRestart();
        idle();
        assertEquals(0, started().size());
        LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis() - 61_000);
        vivoAd.doRestart();
        idle();
        assertEquals(1, started().size());
    }

    @Test
    public void marketAndQuickGameLinksOpen() {
        started();
        vivoAd.gotoYSIntent();
        vivoAd.gotoMiniGameIntent();
        // Both links are fixed values with no component, so started records their data URIs in
        // call order.
        assertEquals(Arrays.asList("market://details?id=com.velsavex.hpryxscj.nearme.gamecenter",
                "hap://game/com.velsavex.hcxssfr.kyx.nearme.gamecenter"), started());
    }

    @Test
    public void privacyAgreementFromTheGameIsKeptOnceAgreed() {
        vivoAd.showPrivacyAgreement();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_yes).performClick();
        assertFalse(dialog.isShowing());
        // Agreeing stores the string "true" under ysxy, after which showDialogYsxy shows no
        // dialog.
        assertEquals("true", LocalTools.getLocalDataStr("ysxy"));

        ShadowAlertDialog.reset();
        vivoAd.showDialogYsxy();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void privacyDialogFromTheGameOpensThePolicyAndRefusingOnlyWarns() {
        started();
        vivoAd.showDialogYsxy();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.dialog_no).performClick();
        assertEquals("您需要阅读并同意才可以使用本应用", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.text5).performClick();
        // Refusing only shows the toast, but text5 still opens WebActivity.
        assertEquals(Arrays.asList(WebActivity.class.getName()), started());

        // only read, not agreed: asked again
        ShadowAlertDialog.reset();
        vivoAd.showDialogYsxy();
        // Opening the policy stores no agreement, so the dialog is shown again.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
