/*
 * Shows a native template banner at the bottom of the activity, loaded through the ad SDK's
 * UnifiedVivoNativeExpressAd. loadNativeAd first tears down the previous overlay with
 * hideNativeAd, then initAd rebuilds the overlay views and starts an ad load. When the SDK reports
 * the ad ready, its view is placed inside nativeAdView. If loading or video playback fails,
 * control passes back to the owning VivoAd through showNativeMBBanner with the next index. The
 * overlay root is a static field, so all instances share one overlay, and hiding through any
 * instance clears it for all of them.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.content.Context;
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
import com.velsavex.jni.JNIHelper;

public class NativeMBBannerAd {
    private Activity mActivity;

    private boolean noShow = false;
    private ImageView clIView, app_iv;
    private String nativePosId = "";
    private RelativeLayout nativeAdView;
    private VivoNativeExpressView nativeExpressView;
    private int indexcount = 0;
    private VivoAd _vivoad = null;
    UnifiedVivoNativeExpressAd nativeExpressAd = null;

    private static RelativeLayout rootContainer;
    private static RelativeLayout bannerContainer;
    private int clIViewValue;
    private Context mContext;

    /**
     * Only stores its arguments; nothing is loaded or attached until loadNativeAd is called. Every
     * failure asks the owner to show index indexcount + 1.
     */
    public NativeMBBannerAd(VivoAd vivoAd, Activity activity, String nativePosId, int clIViewValue, int indexcount) {
        this.mActivity = activity;
        this.clIViewValue = clIViewValue;
        this.indexcount = indexcount;
        this.nativePosId = nativePosId;
        this._vivoad = vivoAd;
    }

    /**
     * Builds the request from the given position id and creates the overlay before the load
     * starts, so nativeAdView exists when onAdReady fires. Results arrive only through the
     * listener below.
     */
    private void initAd(String adId) {
        AdParams adParams = new AdParams.Builder(adId)
                .setVideoPolicy(1)
                .build();
        //初始化AdView
        initNativeBannerView();
        LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>initNativeInterstitialAd >>>>", nativeAdView);
        nativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, adParams, new UnifiedVivoNativeExpressAdListener() {
            @Override
            public void onAdReady(VivoNativeExpressView nativeExpressView) {
                // A null view is ignored: the overlay stays empty and no fallback is triggered.
                if (nativeExpressView != null) {
                    NativeMBBannerAd.this.nativeExpressView = nativeExpressView;
                    NativeMBBannerAd.this.nativeExpressView.setMediaListener(new MediaListener() {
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
                                     // A playback error hands off to the owner with the next index
                                     // and logs the SDK's code and message.
                                     _vivoad.showNativeMBBanner(indexcount + 1);
                                     LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板Banner 错误>>>>", adError.getCode() + "--====" + adError.getMsg());

                                 }

                                 @Override
                                 public void onVideoCached() {
                                 }
                             }

                    );
                    // Clearing first keeps at most one ad view in the container if onAdReady fires
                    // again.
                    nativeAdView.removeAllViews();
                    nativeAdView.addView(nativeExpressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }

            @Override
            public void onAdClose(VivoNativeExpressView nativeExpressView) {
            }

            @Override
            public void onAdShow(VivoNativeExpressView nativeExpressView) {

            }

            @Override
            public void onAdClick(VivoNativeExpressView nativeExpressView) {

            }

            @Override
            public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError adError) {
                // A load failure falls through to the owner with indexcount + 1. For example, a
                // banner created with index 0 asks for index 1.
                _vivoad.showNativeMBBanner(indexcount + 1);
                LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板Banner >>>>", adError.getCode() + "--====" + adError.getMsg());
            }
        });
        //发起广告加载
        nativeExpressAd.loadAd();
    }


    /**
     * Builds the overlay only when the shared rootContainer is null, which is the state
     * hideNativeAd leaves it in; otherwise nothing is built.
     */
    private void initNativeBannerView() {
        if (rootContainer == null) {

            rootContainer = new RelativeLayout(mActivity);
            bannerContainer = new RelativeLayout(mActivity);
            final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            // The full-screen root is appended to the activity's content, on top of what is
            // already there.
            mActivity.addContentView(rootContainer, params2);

            final RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    clIViewValue);
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params1.height = 220;

            final RelativeLayout.LayoutParams params3;
            // Landscape gets a fixed 300 by 80 dp box centred at the bottom, which is 825 by 220
            // px at density 2.75. Other orientations get content width and a fixed height of 220
            // px.
            if (JNIHelper.getSdkConfig().screenOrientation.equals("landscape")) {
                params3 = new RelativeLayout.LayoutParams(dip2px(mActivity, 300), dip2px(mActivity, 80));
                params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
            } else {
                params3 = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        220);
                params3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }

            bannerContainer.setLayoutParams(params3);
            // The inflated layout fills bannerContainer and becomes the parent that the loaded ad
            // view is added to.
            nativeAdView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.native_mb_banner_layout, null);
            nativeAdView.setLayoutParams(params2);
            bannerContainer.addView(nativeAdView);
            rootContainer.addView(bannerContainer);
        }
    }

    // 加载原生广告
    public void loadNativeAd() {
        // Hiding first nulls rootContainer, which makes initNativeBannerView build a fresh overlay
        // for this load.
        hideNativeAd();
        initAd(nativePosId);
    }

    // 关闭原生广告
    public void hideNativeAd() {
        try {
            // The ad view is only made invisible here. Removing the root's children and dropping
            // the shared reference is what lets the next initNativeBannerView rebuild.
            if (nativeAdView != null) {
                nativeAdView.setVisibility(View.INVISIBLE);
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
     * Converts dp to pixels by multiplying by the display density and adding 0.5 before
     * truncation, which rounds non-negative results to the nearest pixel. For example, 80 dp at
     * density 1.5 gives 120.5, which is returned as 120.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
