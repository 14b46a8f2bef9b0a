/*
 * Connects the game to the vivo union SDK and the vivo ad SDK. doApplication starts both SDKs, and
 * init stores the Activity context. After that, the game can request reward videos, interstitials,
 * banners, a float icon, an exit dialog and a privacy dialog. Most choices come from JNIHelper
 * local config keys, such as position ids, which ad kind to try first, refresh times and splash
 * intervals. Results go back through the IAdListeners given to init, as sendEvent, doComplete and
 * doFail calls. When one ad kind has no data or fails, the code falls back to another kind, and
 * adSpare records which fallback an interstitial request may still use. Most methods cast _app to
 * Activity and post their work to its UI thread, so init must run with an Activity before any show
 * call.
 */
package com.velsavex.ad.vivo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.vivo.ic.BaseLib;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.velsavex.Local.LocalTools;
import com.velsavex.Type.AdType;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;
import com.velsavex.sdk.ILoginListeners;
import com.velsavex.sdk.IPayListeners;
import com.velsavex.sdk.IShareListeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance holds the per-request flags, such as isAdready, adSpare and isExitGameFullScreen.
 * The native ad lists and the reward and unified interstitial ad objects are static, so they are
 * shared by all instances.
 */
public class VivoAd implements IAd {

    /**
     * Key passed to JNIHelper.getAdConfig in doApplication to look up this module's app id, secret
     * and splash position id.
     */
    private String name = "VivoAd";
    private AdConfig adConfig = null;
    /**
     * Context stored by init and cast to Activity by nearly every method, so it must be an
     * Activity and must be set before any show, hide or permission call.
     */
    public Context _app = null;
    public IAdListeners _iAdListeners = null;
    private long defaultVideoIsReadyTime = 0;
    private long interstitialVideoAdReadyTime = 0;
    private long adOverdueTime = 600;

    public int interstitialcount = 0;
    /**
     * Minimum gap in seconds between restart splashes. doRestart replaces it with the
     * splash_interval_time config value, and falls back to 60 when reading that value throws.
     */
    public int splash_interval_time = 60;
    public boolean preLoadAd = false;
    public boolean videostate = true;

    public boolean rewardVideoLoadShow = true;
    public boolean isBannerShow = true;
    /**
     * Set to true when the banner is hidden, fails or is closed. Set to false once the default
     * banner shows or is clicked.
     */
    public boolean isBanner = true;
    public boolean isBannerClose = false;
    public boolean bool = false;

    private boolean interstitialVideoAdIsReady = false;
    public boolean insertVideoLoadShow = false;
    /**
     * Set by gameExit and cleared by showVideo and showInterstitial. While it is set, the unified
     * interstitial video's failure, click, close or build error opens the exit dialog, and each of
     * these paths clears the flag first, so the dialog opens once.
     */
    public boolean isExitGameFullScreen = false;
    /**
     * True from the unified interstitial video's onAdShow until its onAdClose. While it is true,
     * gameExit goes straight to the exit dialog instead of requesting another ad.
     */
    public boolean insertVideoIsPlayIng = false;

    /**
     * Holds either "default" or "native_mod" and is written by showInterstitial before each
     * request. After a default interstitial fails, "default" ends the chain with an error event
     * and "native_mod" tries the native MB interstitial. After a native MB interstitial finds no
     * data, the test is reversed.
     */
    public String adSpare = "default";

    /**
     * Each list is rebuilt from a JSON array of position ids. An ad's list index equals its
     * position in that array, and the show methods pick entries by that index.
     */
    static List<NativeMBBannerAd> bannerList;
    static List<NativeMBBannerAd> bannerMBList;
    static List<NativeMBInterstitialAd> interstitialList;
    static List<NativeMBInterstitialAd> interstitialMBList;
    /**
     * Replaced on every showFloatIcon call after the old instance is destroyed. hideFloatIcon
     * destroys it but keeps the reference.
     */
    UnifiedVivoFloatIconAd unifiedVivoFloaticonAd = null;
    /**
     * Set to true by the reward video's onAdReady and reset to false at the start of every
     * initVoide. showVideo plays the cached ad only while it is true.
     */
    public boolean isAdready = false;
    /**
     * Playback progress of the reward video: 1 after onVideoPlay and 3 after onVideoCompletion.
     * onAdClose treats any value below 3 as an unfinished video.
     */
    public int video_status = 0;

    /**
     * Set to true when the unified interstitial video is loaded. Cleared when a reload starts or
     * the ad is shown, so each loaded ad is shown at most once through
     * showUnifieInterstitialVideo.
     */
    public boolean isUnfiedInterstitialReady =false;

    /**
     * Expects the Application context, because the casts below throw ClassCastException for any
     * other Context. Starts the union SDK with the configured app id, starts the ad manager with
     * the secret, and enables hot-start splash for splash_pos_id. It then registers the foreground
     * tracker and reports an "open" event.
     */
    @Override
    public void doApplication(Context context) {

        // adConfig is only filled here, so the SDK start-up below depends on JNIHelper already
        // holding this module's ad config.
        adConfig = JNIHelper.getAdConfig(name);
        Log.w(JNIHelper.getSdkConfig().adName, ">>>doApplication--->app_id：" + adConfig.app_id);
        VivoUnionSDK.initSdk(context, adConfig.app_id,false);
        // 初始化广告SDK
        VivoAdManager adManager = VivoAdManager.getInstance();
        adManager.init((Application) context, adConfig.appSecret);
        BaseLib.init(context, "");
        VivoAdManager.getInstance().enableHotSplash(((Application) context), adConfig.splash_pos_id, 1);
        //VIVO 注册热启动
        appActivityLifecycleCallbacks = new AppActivityLifecycleCallbacks();
        ((Application) context).registerActivityLifecycleCallbacks(appActivityLifecycleCallbacks);
        // A failure to report the event is printed and swallowed, so application start-up
        // continues.
        try {
            Map map = new HashMap();
            map.put("index", 1);
            JNIHelper.doOnEventObject("open", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /** 生命周期回调管理类 */
    private AppActivityLifecycleCallbacks appActivityLifecycleCallbacks;
    /**
     * Counts started activities minus stopped activities to tell when the app comes back from the
     * background. The counter only changes through onActivityStarted and onActivityStopped.
     */
    private class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private boolean mIsForceground = true;
        private boolean mIsProgressSwitch = false;
        private int mCounter = 0;
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }
        @Override
        public void onActivityStarted(Activity activity) {
            // A BaseActivity whose needStatistics returns false is skipped here and again on stop,
            // which keeps the start and stop counts paired.
            if (activity instanceof BaseActivity && !((BaseActivity) activity).needStatistics(true)) {
                return;
            }
            mCounter++;
            // Example: with one activity open, a stop takes mCounter to 0 and marks the app as
            // background. The next start takes mCounter to 1 and sets both flags to true. A
            // further start, with mCounter going to 2, sets mIsProgressSwitch back to false.
            if (!mIsForceground && mCounter == 1) {
                mIsForceground = true;
                mIsProgressSwitch = true;
            } else {
                mIsProgressSwitch = false;
            }
        }
        @Override
        public void onActivityResumed(Activity activity) {
        }
        @Override
        public void onActivityPaused(Activity activity) {
        }
        @Override
        public void onActivityStopped(Activity activity) {
            if (activity instanceof BaseActivity && !((BaseActivity) activity).needStatistics(false)) {
                return;
            }
            mCounter--;
            if (mIsForceground && mCounter == 0) {
                mIsForceground = false;
            }
        }
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
    /**
     * Reads the tracker registered in doApplication. Before that call the field is null and this
     * throws a NullPointerException.
     */
    public boolean isForceground() {
        return appActivityLifecycleCallbacks.mIsForceground;
    }

    /**
     * True only after the start that brought the app back from the background. Any later counted
     * start clears it.
     */
    public boolean isProgressSwitch() {
        return appActivityLifecycleCallbacks.mIsProgressSwitch;
    }
    /**
     * Shows the welcome layout through Splash for 3000, then stores the context and listeners that
     * every other method relies on. It then asks for missing permissions and reports a "home"
     * event.
     */
    @Override
    public void init(Context context, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners) {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>init:初始化VIVO");
        Splash splash = new Splash(context, R.layout.welcome_layout);
        splash.show(3000);
        _app = context;
        interstitialcount = 0;
        _iAdListeners = iAdListeners;

        // Must come after the _app assignment, because the permission check casts and queries
        // _app.
        checkAndRequestPermissions();
        getVerifiedInfo();
        try {
            Map map = new HashMap();
            map.put("index", 1);
            JNIHelper.doOnEventObject("home", map);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    //开始请求广告
    @Override
    public void showVideo() {
        isExitGameFullScreen=false;
        _iAdListeners.sendEvent(AdEventConfig.key.video_request,AdEventConfig.video_request);
        // Both conditions are needed: vivoRewardVideoAd is static and stays set after a load
        // starts, while isAdready only turns true once that load finishes.
        if (vivoRewardVideoAd != null&&isAdready) {
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    vivoRewardVideoAd.showAd((Activity) _app);
                }
            });
        }else {
            initVoide(true);
        }
    }
    /**
     * s is a JSON string whose optional "location" field is passed to hideBanner before a new
     * banner is shown. When banner_first_ad is "native", the first native banner is loaded. Any
     * other value, a missing key or a parse error shows the default banner instead.
     */
    @Override
    public void showBanner(String s) {
        _iAdListeners.sendEvent(AdEventConfig.key.banner_request_all,AdEventConfig.banner_request_all);
        LogUtil.debug(JNIHelper.getSdkConfig().adName,"Native: showBanner >>>> 调用Banner广告 #location="+s);
        try {
           String is_banner_first_ad = JNIHelper.getLocalConfigStr("banner_first_ad");
            JSONObject json = new JSONObject(s);
            String location = "";
            if (json.has("location")) {
                location = json.getString("location");
            }
           hideBanner(location);
            if (is_banner_first_ad!= null && is_banner_first_ad.equals("native")) {
               // Uses index 0 of bannerList. If that list was never built or is empty,
               // showNativeBannerAd falls back to the default banner.
               showNativeBannerAd(90,0);
            } else if (is_banner_first_ad!= null && is_banner_first_ad.equals("default")) {
                showDefaultBanner();
            } else {
                showDefaultBanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showDefaultBanner();
        }
    }

    @Override
    public void showInterstitial() {
        isExitGameFullScreen = false;
        isBannerShow=false;
        // The request carries on even with no network, after JNIHelper.setNetworkMethod is called.
        if (!JNIHelper.isNetworkAvailable()) {
            JNIHelper.setNetworkMethod();
        }
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_request_all,AdEventConfig.intersititial_request_all);
        // Runs on every interstitial request, so permissions denied earlier are asked for again
        // here.
        checkAndRequestPermissions();
        try {
            String intersititial_first_ad = JNIHelper.getLocalConfigStr("intersititial_first_ad");
            if (intersititial_first_ad!= null && intersititial_first_ad.equals("native")) {
                adSpare = "default";
                showNativeInterstitialAd(0);
            } else if (intersititial_first_ad!= null && intersititial_first_ad.equals("default")) {
                adSpare = "native_mod";
                showDefaultInterstitialAd(JNIHelper.getLocalConfigStr("intersititia_pos_id"));
            } else if (intersititial_first_ad!= null && intersititial_first_ad.equals("video")) {
                adSpare = "default";
                showUnifieInterstitialVideo();
            } else  if (intersititial_first_ad!= null && intersititial_first_ad.equals("native_mod")) {
                adSpare = "default";
                showNativeMBInterstitialAd(0);
            }else {
                adSpare = "native_mod";
                showDefaultInterstitialAd(JNIHelper.getLocalConfigStr("intersititia_pos_id"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            showUnifieInterstitialVideo();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName,"Native: ShowInterstitial >>>> 调用插屏广告"+JNIHelper.isNetworkAvailable());
    }

    @Override
    public void hideBanner(String s) {
        try {
            if (JNIHelper.getLocalConfigBool("hidden_banner")) {
                isBanner = true;
                LogUtil.debug(JNIHelper.getSdkConfig().adName,"hideBanner >>>> location11111="+s);
                hideBanner();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName,"JS: 隐藏Banner广告 >>>> location222222="+s);
    }

    @Override
    public void showFullScreenVideo() {
        try {
            showUnifieInterstitialVideo();
        }catch (Exception e){
            e.printStackTrace();
        }
        System.out.println("Native: showFullScreenVideo >>>> 调用插屏视频广告 >>>>");

    }

    @Override
    public void showFloatIcon(int howAppear, int posY) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
        if(unifiedVivoFloaticonAd!=null){
            unifiedVivoFloaticonAd.destroy();
        }
        try{
            AdParams adParams = new AdParams.Builder(JNIHelper.getLocalConfigStr("native_float_win_pos_id")).build();
            unifiedVivoFloaticonAd = new UnifiedVivoFloatIconAd((Activity) _app, adParams, new UnifiedVivoFloatIconAdListener() {
                @Override
                public void onAdShow() {
                }
                @Override
                public void onAdReady() {
                    ((Activity) _app).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            unifiedVivoFloaticonAd.showAd((Activity) _app,howAppear,posY);
                        }
                    });
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {

                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onAdClick() {

                }
            });
            unifiedVivoFloaticonAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
});
    }

    @Override
    public void hideFloatIcon() {
        System.out.println("Native: hideFloatIcon >>>> 隐藏浮窗广告");
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(unifiedVivoFloaticonAd!=null){
                    unifiedVivoFloaticonAd.destroy();
                }
            }
        });
    }
    /**
     * Opens the union SDK exit dialog on the UI thread. Confirming finishes the current Activity,
     * and cancelling leaves the game running.
     */
    public void gameViVoExit() {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    VivoUnionSDK.exit((Activity) _app, new VivoExitCallback() {
                        @Override
                        public void onExitConfirm() {
                            ((Activity) _app).finish();
                        }

                        @Override
                        public void onExitCancel() {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

    }

    @Override
    public void gameExit() {
        isExitGameFullScreen = true;
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>>:点击游戏退出");
        _iAdListeners.sendEvent(AdEventConfig.key.game_exit_show,AdEventConfig.game_exit_show);

        try {
            if (JNIHelper.localConfigIsNull("exit_ad")||insertVideoIsPlayIng) {
                gameViVoExit();
                return;
            }
            switch (JNIHelper.getLocalConfigInt("exit_ad")) {
                case 1:
                    showFullScreenVideo();
                    System.out.println("退出弹视频广告");
                    break;
                case 2:
                    showInterstitial();
                    System.out.println("退出弹插屏广告");
                    break;
                default:
                    gameViVoExit();
                    break;
            }
        }catch (Exception e){
            gameViVoExit();
        }
    }

    /**
     * Rebuilds bannerMBList from new_native_banner_pos_id, giving each ad a height of 180 and its
     * array index. If an element cannot be cast to String, the exception is caught and the list
     * keeps only the entries added before it.
     */
    public void initNativeMBBanner() {
        try {
            bannerMBList = new ArrayList<>();
            JSONArray bannerArr = JNIHelper.getLocalConfigJSONArray("new_native_banner_pos_id");
            if (bannerArr != null) {
                for (int i = 0; i < bannerArr.length(); i++) {
                    NativeMBBannerAd bannerAd = new NativeMBBannerAd(this, (Activity) _app,(String) bannerArr.get(i), 180,i);
                    bannerMBList.add(bannerAd);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Loads the MB native banner at index. If the list is null or too short, it sends the no-data
     * event and shows the default interstitial instead.
     */
    public void showNativeMBBanner(final int index) {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerMBList != null && bannerMBList.size() > index) {
                    bannerMBList.get(index).loadNativeAd();
                } else {
                    _iAdListeners.sendEvent(AdEventConfig.key.native_banner_no_data,AdEventConfig.native_banner_no_data);
                    try {
                        showInterstitialAd();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Rebuilds interstitialMBList from new_native_intersititial_pos_id, one ad per array element
     * with its index. A bad element leaves a partial list.
     */
    public void initNativeMBInterstitial() {
        try {
            interstitialMBList = new ArrayList<>();
            JSONArray interstititial_arr = JNIHelper.getLocalConfigJSONArray("new_native_intersititial_pos_id");
            if (interstititial_arr != null) {
                for (int i = 0; i < interstititial_arr.length(); i++) {
                    NativeMBInterstitialAd interstitialAd = new NativeMBInterstitialAd(this, (Activity) _app, (String) interstititial_arr.get(i),i);
                    interstitialMBList.add(interstitialAd);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the list on first use, then loads the entry at index. If there is no entry, adSpare
     * "native_mod" ends with intersititial_error_all and anything else falls back to native
     * interstitial 0. Together with showDefaultInterstitialAd, this keeps the fallback chain
     * finite whichever value adSpare holds.
     */
    public void showNativeMBInterstitialAd(final int index) {
        _iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request,AdEventConfig.native_mb_intersititial_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialMBList == null) {
                    initNativeMBInterstitial();
                }
                if (interstitialMBList != null && interstitialMBList.size() > index) {
                    interstitialMBList.get(index).loadNativeAd();
                } else {
                    _iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_no_data,AdEventConfig.native_mb_intersititial_no_data);
                    if(adSpare.equals("native_mod")){
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_error_all,AdEventConfig.intersititial_error_all);
                    }else {
                        try {
                            showNativeInterstitialAd(0);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initNativeInterstitial() {
        try {
            interstitialList = new ArrayList<>();
            JSONArray interstititial_arr = JNIHelper.getLocalConfigJSONArray("native_intersititial_pos_id");
            if (interstititial_arr != null) {
                for (int i = 0; i < interstititial_arr.length(); i++) {
                    NativeMBInterstitialAd interstitialAd = new NativeMBInterstitialAd(this, (Activity) _app, (String) interstititial_arr.get(i),i);
                    interstitialList.add(interstitialAd);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the list on first use and loads the entry at index. If the entry is missing, it falls
     * back to the default interstitial, whose failure is then handled by adSpare.
     */
    public void showNativeInterstitialAd(final int index) {
        _iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_request,AdEventConfig.native_intersititial_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (interstitialList == null) {
                    initNativeInterstitial();
                }
                if (interstitialList != null && interstitialList.size() > index) {
                    interstitialList.get(index).loadNativeAd();
                } else {
                    _iAdListeners.sendEvent(AdEventConfig.key.native_intersititial_no_data,AdEventConfig.native_intersititial_no_data);
                    try {
                        showInterstitialAd();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void initNativeBanner() {
        try {
            Log.i("vivoad", "initNativeBanner: ");
            initVoide(false);
            initUnifieInterstitialVideo(false);
            initNativeMBBanner();
            initNativeMBInterstitial();
            bannerList = new ArrayList<>();
            JSONArray bannerArr = JNIHelper.getLocalConfigJSONArray("native_banner_pos_id");
            int height = 200;
            if (JNIHelper.isLocalConfigKey("banner_show_height")) {
                // Replaces the default height only when the key exists. Otherwise every native
                // banner uses 200.
                height = JNIHelper.getLocalConfigInt("banner_show_height");
            }
            if (bannerArr != null) {
                for (int i = 0; i < bannerArr.length(); i++) {
                    NativeMBBannerAd bannerAd = new NativeMBBannerAd(this, (Activity) _app, (String) bannerArr.get(i), height, i);
                    bannerList.add(bannerAd);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    static UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    /**
     * Makes a new reward video ad for video_pos_id on every call, replacing the static reference,
     * and starts loading it. When isShow is true, the ad plays once loaded and a load failure is
     * reported through doFail. When it is false, the ad is only cached for showVideo.
     */
    public void initVoide(final boolean isShow){
        try {
            isAdready = false;
            AdParams.Builder builder = new AdParams.Builder(JNIHelper.getLocalConfigStr("video_pos_id"));
            //表示返回后跳转的页面Activity
            BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "zdxs");
            builder.setBackUrlInfo(backUrlInfo);
            vivoRewardVideoAd = new UnifiedVivoRewardVideoAd((Activity) _app, builder.build(), new UnifiedVivoRewardVideoAdListener() {
                @Override
                public void onAdReady() {
                    // Marks the cached ad as ready, so the next showVideo plays it directly
                    // instead of loading again.
                    isAdready = true;
                    if(isShow){
                        ((Activity) _app).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vivoRewardVideoAd.showAd((Activity) _app);
                            }
                        });
                    }

                }

                @Override
                public void onAdShow() {
                    _iAdListeners.sendEvent(AdEventConfig.key.video_show_success,AdEventConfig.video_show_success);
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    // The failure event is sent in every case, but doFail is sent only when the
                    // caller is waiting for playback, so a silent preload failure does not reach
                    // the game as a failed video.
                    _iAdListeners.sendEvent(AdEventConfig.key.video_request_error,AdEventConfig.video_request_error+"msg="+vivoAdError.getMsg());
                    if(isShow){
                        _iAdListeners.doFail("Video", "视频播放失败！");
                    }
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onAdFailed");
                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdClose() {
                    // Preloads the next video straight away. That call first resets isAdready to
                    // false until the new ad is ready.
                    initVoide(false);
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onAdClose");
                    // Example: playback starts, setting status 1, and the user closes early, so 1
                    // is below 3 and doFail reports an unfinished video. After onVideoCompletion
                    // sets status 3, no failure is reported on close.
                    if (video_status < 3) {
                        _iAdListeners.doFail("Video", "视频未播放完成,请看完视频！");
                    }
                }

                @Override
                public void onRewardVerify() {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onRewardVerify");
                    _iAdListeners.doComplete("Video");
                }
            });
            vivoRewardVideoAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {

                }
                @Override
                public void onVideoPlay() {
                    video_status =1;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoPlay");

                }
                @Override public void onVideoPause() {
                }
                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    _iAdListeners.sendEvent(AdEventConfig.key.video_show_error,AdEventConfig.video_show_error+"msg="+vivoAdError.getMsg());
                    _iAdListeners.doFail("Video", "视频播放失败！");
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoError");
                }
                @Override
                public void onVideoCompletion() {
                    video_status =3;
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "show video>>>>:onVideoCompletion");
                }
                @Override public void onVideoCached() {
                }
            });
            vivoRewardVideoAd.loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the native banner at index from bannerList. If the list is null or too short, it sends
     * the no-data event and shows the default banner. The height argument is not read here.
     */
    public void showNativeBannerAd(final int height, final int index) {
        _iAdListeners.sendEvent(AdEventConfig.key.native_banner_request,AdEventConfig.native_banner_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerList != null && bannerList.size() > index) {
                    bannerList.get(index).loadNativeAd();
                } else {
                    _iAdListeners.sendEvent(AdEventConfig.key.native_banner_no_data,AdEventConfig.native_banner_no_data);
                    showDefaultBanner();
                }
            }
        });
    }
    static UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Makes a new unified interstitial video for unified_intersititial_video_pos_id, replacing the
     * static reference, and starts loading it. With isShow, the ad shows once ready, and a load or
     * playback failure falls back to native interstitial 0. If gameExit started this request, a
     * failure, a click or a close opens the exit dialog instead of leaving the player in the game.
     */
    public void initUnifieInterstitialVideo(final boolean isShow){
        isUnfiedInterstitialReady=false;
        try {
            AdParams.Builder builder = new AdParams.Builder(JNIHelper.getLocalConfigStr("unified_intersititial_video_pos_id"));
            BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "zdxs");
            builder.setBackUrlInfo(backUrlInfo);
            vivoInterstitialAd = new UnifiedVivoInterstitialAd((Activity) _app, builder.build(), new UnifiedVivoInterstitialAdListener() {
                @Override
                public void onAdReady(boolean b) {
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, "initUnifieInterstitialVideo : onAdReady >>>>");
                    isUnfiedInterstitialReady=true;
                    if(isShow){
                        ((Activity) _app).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                vivoInterstitialAd.showVideoAd((Activity) _app);
                            }
                        });
                    }

                }
                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    try {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request_error,AdEventConfig.intersititial_video_request_error+"code="+vivoAdError.getCode()+"msg="+vivoAdError.getMsg());
                        if(isShow){
                            showNativeInterstitialAd(0);
                        }
                        if(isExitGameFullScreen){
                            gameViVoExit();
                            // The flag is cleared right after opening the dialog, so any later
                            // callback from the same ad does not open it again.
                            isExitGameFullScreen = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClick() {
                    if(isExitGameFullScreen){
                        gameViVoExit();
                        isExitGameFullScreen = false;
                    }
                }

                @Override
                public void onAdShow() {
                    _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_show_success,AdEventConfig.intersititial_video_show_success);
                    // Marks the cached ad as used, so the next showUnifieInterstitialVideo loads a
                    // fresh one unless onVideoCompletion has preloaded it first.
                    insertVideoIsPlayIng=true;
                    isUnfiedInterstitialReady=false;
                }

                @Override
                public void onAdClose() {
                    insertVideoIsPlayIng=false;
                    if(isExitGameFullScreen){
                        gameViVoExit();
                        isExitGameFullScreen = false;
                    }
                }
            });
            vivoInterstitialAd.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPlay() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoError(VivoAdError vivoAdError) {
                    try {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_error,AdEventConfig.intersititial_show_error+"code="+vivoAdError.getCode()+"msg="+vivoAdError.getMsg());
                        if(isShow){
                            showNativeInterstitialAd(0);
                        }if(isExitGameFullScreen){
                            gameViVoExit();
                            isExitGameFullScreen = false;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoCompletion() {
                    // Preloads the next ad without showing it. isUnfiedInterstitialReady becomes
                    // true again once that ad is ready.
                    initUnifieInterstitialVideo(false);
                }

                @Override
                public void onVideoCached() {

                }
            });
            vivoInterstitialAd.loadVideoAd();
        } catch (Exception e) {
            // If the ad cannot even be built during the exit flow, the exit dialog still opens.
            if(isExitGameFullScreen){
                gameViVoExit();
                isExitGameFullScreen = false;
            }
            e.printStackTrace();
        }
    }
    /**
     * Shows the cached unified video when it is loaded and unused. Otherwise it loads a new one
     * with isShow set to true. Both paths send the request event first.
     */
    public void showUnifieInterstitialVideo(){
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_video_request,AdEventConfig.intersititial_video_request);
        try {
            if (vivoInterstitialAd != null&&isUnfiedInterstitialReady) {
                ((Activity) _app).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        vivoInterstitialAd.showVideoAd((Activity) _app);
                    }
                });
            }else {
                initUnifieInterstitialVideo(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showNativeMoreGame() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "Native: showMoreGame >>>> 调用原生更多游戏");

    }

    @Override
    public void gotoYSIntent() {
        String url = "market://details?id=" +"com.velsavex.hpryxscj.nearme.gamecenter";
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        _app.startActivity(intent);
    }

    @Override
    public void gotoMiniGameIntent() {
        String pkgName = "com.velsavex.hcxssfr.kyx.nearme.gamecenter";
        Uri uri = Uri.parse("hap://game/" + pkgName);
        Intent intent =
                new Intent(Intent.ACTION_VIEW, uri);
        _app.startActivity(intent);
    }
    UnifiedVivoBannerAd mUnifiedVivoBannerAd;

    /**
     * Creates the bottom banner container on first use and makes it visible. It then destroys any
     * previous banner and loads a new one for banner_pos_id, refreshing every
     * default_banner_refresh_time seconds. The ad view is put into the container only when
     * onAdReady delivers it.
     */
    public void showDefaultBanner() {
        _iAdListeners.sendEvent(AdEventConfig.key.banner_request,AdEventConfig.banner_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (bannerContainerView == null){
                    initBannerContainerView();
                }
                // Needed because hideBanner only makes the container invisible; a banner shown
                // after a hide would otherwise stay unseen.
                bannerContainerView.setVisibility(View.VISIBLE);

                try{
                    final String finalAdId = JNIHelper.getLocalConfigStr("banner_pos_id");
                    AdParams.Builder builder = new AdParams.Builder(finalAdId);

                    int show_time = JNIHelper.getLocalConfigInt("default_banner_refresh_time");
                    builder.setRefreshIntervalSeconds(show_time);
                    if (mUnifiedVivoBannerAd != null) {
                        mUnifiedVivoBannerAd.destroy();
                    }
                    mUnifiedVivoBannerAd = new UnifiedVivoBannerAd((Activity)_app, builder.build(), new UnifiedVivoBannerAdListener() {
                        @Override
                        public void onAdReady(View view) {
                            if (bannerContainerView != null){
                                // Clears the old view first, so the container holds at most one
                                // banner view at a time.
                                bannerContainerView.removeAllViews();
                                bannerContainerView.addView(view);
                            }
                        }
                        @Override
                        public void onAdShow() {
                            _iAdListeners.sendEvent(AdEventConfig.key.banner_show_all,AdEventConfig.banner_show_all);
                            _iAdListeners.sendEvent(AdEventConfig.key.banner_show_success,AdEventConfig.banner_show_success);
                            isBanner=false;
                        }
                        @Override
                        public void onAdClick() {
                            isBanner=false;
                        }
                        @Override
                        public void onAdFailed(VivoAdError vivoAdError) {
                            isBanner = true;
                            _iAdListeners.sendEvent(AdEventConfig.key.banner_show_error,AdEventConfig.banner_show_error+"code"+vivoAdError.getCode()+"广告id="+finalAdId+"errorMsg="+vivoAdError.getMsg());
                        }
                        @Override
                        public void onAdClose() {
                            isBanner=true;
                            // Closing goes through hideBanner(String), so the container is only
                            // hidden when the hidden_banner config is true.
                            hideBanner("");
                        }
                    });
                    mUnifiedVivoBannerAd.loadAd();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private RelativeLayout rootContainer;
    private RelativeLayout bannerContainerView;

    /**
     * Adds a full-screen transparent RelativeLayout on top of the Activity content and places the
     * banner container at its bottom centre. In landscape the container is 380 dp wide. Otherwise
     * it wraps its content. This must run on the UI thread, as showDefaultBanner does.
     */
    private void initBannerContainerView() {
        rootContainer = new RelativeLayout(_app);
        RelativeLayout.LayoutParams rootLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ((Activity) _app).addContentView(rootContainer, rootLayoutParams);

        RelativeLayout.LayoutParams layoutParamsWrapWrap = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams layoutParams;
        if (JNIHelper.getSdkConfig().screenOrientation.equals("landscape")) {
            int bannerWidth = 380;
            layoutParams = new RelativeLayout.LayoutParams(dip2px(_app, bannerWidth), RelativeLayout.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        bannerContainerView = new RelativeLayout(_app);
        bannerContainerView.setLayoutParams(layoutParams);

        rootContainer.addView(bannerContainerView);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. Example: at density 3.0, 380 dp gives
     * 380 × 3 + 0.5 = 1140.5, which truncates to 1140. At density 2.75, 90 dp gives 247.5 + 0.5 =
     * 248.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Hides every native banner in bannerList and makes the default banner container invisible
     * when it has a child. bannerMBList entries are not touched. The container and its ad are
     * kept, so showDefaultBanner can make it visible again.
     */
    public void hideBanner() {
        try {
            isBanner = true;
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (bannerList != null) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            bannerList.get(i).hideNativeAd();
                        }
                    }
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, " 隐藏banner。。。。。33333 ");
                    if (bannerContainerView != null && bannerContainerView.getChildCount() > 0) {
                        bannerContainerView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Hides only the default banner container, leaving native banners alone. An empty or
     * never-built container is skipped.
     */
    public void hideDefaultBanner() {
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerContainerView != null && bannerContainerView.getChildCount() > 0) {
                    bannerContainerView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    UnifiedVivoInterstitialAd mVivoInterstialAd;
    /**
     * Loads the default interstitial for intersititia_pos_id. This is the target of the native
     * banner and native interstitial no-data fallbacks.
     */
    public void showInterstitialAd() {
        String interId = JNIHelper.getLocalConfigStr("intersititia_pos_id");
        showDefaultInterstitialAd(interId);
    }

    /**
     * Makes a new interstitial for adId on the UI thread and shows it 100 ms after onAdReady. On
     * failure, adSpare decides between ending with intersititial_error_all and trying native MB
     * interstitial 0.
     */
    private void showDefaultInterstitialAd( String adId) {
        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_request,AdEventConfig.intersititial_request);
        ((Activity) _app).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdParams.Builder builder = new AdParams.Builder(adId);
                mVivoInterstialAd = new UnifiedVivoInterstitialAd((Activity) _app, builder.build(), new UnifiedVivoInterstitialAdListener() {
                    @Override
                    public void onAdReady(boolean b) {
                        LogUtil.debug(JNIHelper.getSdkConfig().adName, "showDefaultInterstitialAd : onAdReady >>>>");
                        try {
                            // The Handler binds to the calling thread's Looper. If the callback
                            // thread has none, the constructor throws, the empty catch drops the
                            // error, and the loaded ad is not shown.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mVivoInterstialAd.showAd();
                                }
                            },100);
                        }catch (Exception e){
                        }
                    }
                    @Override
                    public void onAdShow() {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all,AdEventConfig.intersititial_show_all);
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_success,AdEventConfig.intersititial_show_success);
                    }
                    @Override
                    public void onAdFailed(VivoAdError vivoAdError) {
                        _iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_error,AdEventConfig.intersititial_show_error+"code="+vivoAdError.getCode()+"默认插屏广告失败;广告id="+adId+"errorCode="+vivoAdError.getCode());
                        if(adSpare.equals("default")){
                            _iAdListeners.sendEvent(AdEventConfig.key.intersititial_error_all,AdEventConfig.intersititial_error_all);
                        }else {
                            showNativeMBInterstitialAd(0);
                        }
                    }
                    @Override
                    public void onAdClick() {

                    }
                    @Override
                    public void onAdClose() {

                    }
                });
                mVivoInterstialAd.loadAd();
            }
        });
    }

    @Override
    public void doPause() {

    }

    @Override
    public void doStart() {

    }

    @Override
    public void doResume() {
    }

    @Override
    public void doStop() {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doRestart() {
        Long s_time = LocalTools.getLocalDataLong("splash_time");
        try {
            splash_interval_time = JNIHelper.getLocalConfigInt("splash_interval_time");
        } catch (Exception e) {
            splash_interval_time = 60;
            e.printStackTrace();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, "doRestart: " + JNIHelper.getLocalConfigBool("isSplash"));
        //重启 开屏资源
        if ((splash_interval_time > 0 && ((System.currentTimeMillis() - s_time) / 1000) >= splash_interval_time&& JNIHelper.getLocalConfigBool("isSplash")) || JNIHelper.is_splash_market) {
            // The time is stored and the market flag cleared before the delayed start, so a second
            // restart within the interval does not start another splash.
            LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
            JNIHelper.is_splash_market = false;
            ((Activity) _app).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            Log.i("ceshi", "doRestart: ");
                            _app.startActivity(new Intent(_app, SplashActivity.class));
                        }
                    };
                    new Handler().postDelayed(runnable, 500);
                }
            });
        }
    }

    @Override
    public void doAttachBaseContext(Context context) {

    }

    @Override
    public void doOnConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void doOnLowMemory() {

    }

    @Override
    public void doOnTrimMemory() {

    }

    @Override
    public void doOnTerminate() {

    }

    @Override
    public void doNewIntent(Intent intent) {

    }

    @Override
    public void login() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share() {

    }

    public boolean checkAdIsOverdu(AdType.YzAdType yzAdType) {
        return true;
    }

    /**
     * Request code passed with the permission request. The Activity's permission result is
     * reported under this code.
     */
    public final int REQUEST_PERMISSIONS_CODE = 100;
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Checks four permissions and asks for every one not yet granted in a single system request.
     * No request is made when all are granted. It casts _app to Activity, so it needs init to have
     * run.
     */
    private void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(_app, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(_app, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(_app, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.INTERNET);
        }
        if (ActivityCompat.checkSelfPermission(_app, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
            mNeedRequestPMSList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (!(mNeedRequestPMSList.size() == 0)) {
            String[] permissions = new String[mNeedRequestPMSList.size()];
            mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(((Activity) _app), permissions, REQUEST_PERMISSIONS_CODE);
        }
    }
    private void getVerifiedInfo() {
    }
    /**
     * Shows the ysxy dialog only while the stored "ysxy" value is not the string "true", which the
     * dialog's yes button saves.
     */
    public void showDialogYsxy() {
        Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: " + LocalTools.getLocalDataStr("ysxy").equals("true"));
        if (!(LocalTools.getLocalDataStr("ysxy").equals("true"))) {
            ysxy();
        }
    }
    /**
     * Kept so the yes button can dismiss the dialog that builder.show returned.
     */
    private AlertDialog alertd=null;
    /**
     * Inflates the ysxy layout and wires its three controls. The text link opens WebActivity, the
     * no control only shows a centred toast and leaves the dialog open, and the yes button saves
     * "ysxy" as "true" and dismisses the dialog.
     */
    private void ysxy(){
        AlertDialog.Builder builder = new AlertDialog.Builder(_app);
        LayoutInflater inflater = ((Activity) _app).getLayoutInflater();
        View view = inflater.inflate(R.layout.ysxy_layout, null);
        TextView text = view.findViewById(R.id.text5);
        text.setClickable(true);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(_app, WebActivity.class);
                _app.startActivity(intent);
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 查看隐私政策 ");
            }
        });
        TextView noText = view.findViewById(R.id.dialog_no);
        noText.setClickable(true);
        noText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 不同意隐私政策 退出游戏 ");

                Toast toast = Toast.makeText(_app, "您需要阅读并同意才可以使用本应用", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
        Button yesButton = view.findViewById(R.id.dialog_yes);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocalTools.setLocalDataStr("ysxy","true");
                if(alertd!=null){
                    alertd.dismiss();
                }

                Log.w(JNIHelper.getSdkConfig().adName,"showDialogYsxy: 同意隐私政策继续游戏 ");
            }});
        builder.setView(view);
        alertd =	builder.show();
    }

    @Override
    public void showPrivacyAgreement() {
        ysxy();
    }
}
