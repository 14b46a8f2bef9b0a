/*
 * Manages a native template interstitial from the ad SDK that is preloaded at construction and
 * shown centred over the activity. The constructor starts a load with isShow false, so onAdReady
 * only records the view and sets isAdReady. showNativeAd later attaches that view; if nothing is
 * ready, it starts a new load with isShow true, so onAdReady shows the ad when it arrives. Closing
 * or clicking the ad hides the overlay and immediately preloads a replacement. Show, click and
 * error outcomes are reported through the owner's _iAdListeners, and failures while showing hand
 * control back to the owner with the next index.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

public class NativeMBInterstitialAd {
    private Activity mActivity;

    private boolean noShow = false;
    private ImageView clIView, app_iv;
    private String nativePosId = "";
    private RelativeLayout nativeAdView;
    private VivoNativeExpressView nativeExpressView;
    private int indexcount = 0;
    private VivoAd _vivoAd = null;
    UnifiedVivoNativeExpressAd nativeExpressAd = null;

    /**
     * Static, so every instance shares one overlay root.
     */
    private static RelativeLayout rootContainer;
    private static RelativeLayout interstitialContainer;
    private String _adId = null;
    private int clIViewValue;
    private Context mContext;
    /**
     * Set only by onAdReady and cleared on close, click and failure. showNativeAd requires it
     * together with a non-null nativeExpressView.
     */
    private boolean isAdReady = false;

    /**
     * Construction already issues a request, so an instance starts loading as soon as it exists.
     * The parameter s is the ad position id, kept in _adId for every reload.
     */
    public NativeMBInterstitialAd(VivoAd vivoAd, Activity activity, String s, int indexcount) {
        this._vivoAd = vivoAd;
        this.mActivity = activity;
        this.indexcount = indexcount;

        _adId = s;
        initAd(_adId, false);
    }

    /**
     * isShow is captured by the listener, so each load remembers whether it was requested for
     * display. Preloads only cache the result, while show-requested loads display the ad when
     * ready or fall back on failure.
     */
    private void initAd(String adId, boolean isShow) {
        AdParams adParams = null;
        // Any orientation other than portrait requests an 800 by 200 express size; portrait sets
        // only the video policy.
        if (!JNIHelper.getSdkConfig().screenOrientation.equals("portrait")) {
            adParams = new AdParams.Builder(adId)
                    .setNativeExpressWidth(800)
                    .setNativeExpressHegiht(200)
                    .build();

        } else {
            adParams = new AdParams.Builder(adId)
                    .setVideoPolicy(1)
                    .build();
        }
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏广告 >>>>" + adId + "height>>");
        nativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, adParams, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView nativeExpressView) {
                isAdReady = true;
                NativeMBInterstitialAd.this.nativeExpressView = nativeExpressView;
                if (isShow) {
                    showNativeAd();
                }
            }

            @Override
            public void onAdClose(VivoNativeExpressView nativeExpressView) {
                // The state is reset, the overlay torn down and a fresh preload started, so a
                // later showNativeAd finds a new ad.
                isAdReady = false;
                hideNativeAd();
                initAd(_adId, false);

            }

            @Override
            public void onAdShow(VivoNativeExpressView nativeExpressView) {
                // Every impression raises both the generic interstitial-show event and the
                // template-specific one tagged with the position id.
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_show_success, AdEventConfig.native_mb_intersititial_show_success + "adid=" + _adId);
            }

            @Override
            public void onAdClick(VivoNativeExpressView nativeExpressView) {
                // A click is handled like a close: the overlay is removed, readiness cleared, the
                // click reported and a new preload started.
                hideNativeAd();
                isAdReady = false;
                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_click_success, AdEventConfig.native_mb_intersititial_click_success + "adid=" + _adId);
                initAd(_adId, false);

            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError adError) {
                isAdReady = false;
                // Only a load meant for display falls through to the owner; for example, index 2
                // asks for index 3. A failed background preload just reports the error, with code
                // and message.
                if (isShow) {
                    _vivoAd.showNativeMBInterstitialAd(indexcount + 1);
                }

                _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request_error, AdEventConfig.native_mb_intersititial_request_error + "adid=" + _adId + ";code=" + adError.getCode() + ",msg=" + adError.getMsg());
            }

        });
        //发起广告加载
        nativeExpressAd.loadAd();
    }

    public void showNativeAd() {
        // Both conditions must hold. Otherwise a load with isShow true is started, and this method
        // runs again from onAdReady once the ad arrives.
        if (nativeExpressView != null && isAdReady) {
            // Because hideNativeAd nulls rootContainer, the overlay is rebuilt here on each show
            // that follows a close or click.
            initNativeInterstitialView();
            nativeExpressView.setMediaListener(new MediaListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoPlay() {
                }

                @Override
                public void onVideoCompletion() {
                }


                @Override
                public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError adError) {
                    // A playback error during display falls through to the owner with the next
                    // index and reports a show error with the SDK's code and message.
                    _vivoAd.showNativeMBInterstitialAd(indexcount + 1);

                    _vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_show_error, AdEventConfig.native_mb_intersititial_show_error + "adid=" + _adId + ";code=" + adError.getCode() + ",msg=" + adError.getMsg());
                    LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏 onVideoError>>>>", adError.getCode() + "--====" + adError.getMsg());
                }

                @Override
                public void onVideoCached() {
                }
            });

            nativeAdView.removeAllViews();
            // The ad view is attached through the activity's UI thread, inside the layout that
            // initNativeInterstitialView inflated.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nativeAdView.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            });

        } else {
            initAd(_adId, true);
        }

    }


    private void initNativeInterstitialView() {
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeInterstitialAdView >>>>", rootContainer, " >>>>>>", nativeAdView);
        // Rebuilds when either reference is missing. After hideNativeAd, rootContainer is always
        // null, so each show after a close or click creates and adds a new overlay.
        if (rootContainer == null || nativeAdView == null) {
            rootContainer = new RelativeLayout(mActivity);
            interstitialContainer = new RelativeLayout(mActivity);

            final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);

            final RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    clIViewValue);

            // params2 fills the activity content and is used only when the root is added at the
            // end.
            params2.addRule(RelativeLayout.CENTER_IN_PARENT);

            rootContainer.setGravity(Gravity.CENTER);
            final RelativeLayout.LayoutParams params3;
            // Portrait and other orientations inflate different layouts, and only portrait is
            // pushed down by getTopMargin.
            if (JNIHelper.getSdkConfig().screenOrientation.equals("portrait")) {
                nativeAdView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.native_mb_interstitial_layout, null);
                params3 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                params3.setMargins(0, getTopMargin(), 0, 0);

            } else {
                nativeAdView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.native_mb_interstitial_layout_landscape, null);
                params3 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

            }
            interstitialContainer.setLayoutParams(params3);

            interstitialContainer.addView(nativeAdView);
            rootContainer.addView(interstitialContainer);

            // The root is added last, after the container tree is complete.
            mActivity.addContentView(rootContainer, params2);
        }
    }

    // 加载原生广告
    public void loadNativeAd() {
        showNativeAd();
    }

    // 关闭原生广告
    public void hideNativeAd() {
        try {
            // The ad view is also removed from nativeAdView. Nulling the shared root forces
            // initNativeInterstitialView to rebuild on the next show.
            if (nativeAdView != null) {
                nativeAdView.setVisibility(View.INVISIBLE);
                nativeAdView.removeAllViews();
            }
            if (rootContainer != null) {
                rootContainer.removeAllViews();
                rootContainer = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns one thirteenth of the display height in pixels using integer division; for example,
     * a display 2340 px tall gives 180.
     */
    private int getTopMargin() {
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        //宽度像素值
        int width = size.x;
        //高度像素值
        int height = size.y;
        int maxtop = height / 13;
        return maxtop;
    }

    private static void logOut(String string) {
        Log.i("NativeInterstitialAd", string);
    }

    /**
     * Rounds the same way as the banner's helper: 320 dp at density 3 gives 960.5, which is
     * returned as 960.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
