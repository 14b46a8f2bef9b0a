/* Stand-in for the vivo ad SDK (not served by any registry): only what this project calls. */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams adParams;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams adParams, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.adParams = adParams;
        this.listener = listener;
    }

    /** When ready, hands over the banner's view and shows it. */
    public void loadAd() {
        adParams.load(() -> {
            listener.onAdReady(new View(activity));
            listener.onAdShow();
        }, listener::onAdFailed);
    }
}
