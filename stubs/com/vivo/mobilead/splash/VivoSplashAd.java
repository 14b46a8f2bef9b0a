/* Stand-in for the vivo ad SDK (not served by any registry): only what this project calls. */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    /** An empty position id has no ad; any other presents the ad, which is then dismissed. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (params.positionId == null || params.positionId.isEmpty()) {
                listener.onNoAD(new AdError(1, "position id is empty"));
            } else {
                listener.onADPresent();
                listener.onADDismissed();
            }
        });
    }
}
