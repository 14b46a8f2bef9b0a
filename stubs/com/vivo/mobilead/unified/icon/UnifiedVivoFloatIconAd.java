/* Stand-in for the vivo ad SDK (not served by any registry): only what this project calls. */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoFloatIconAd {
    private final AdParams adParams;
    private final UnifiedVivoFloatIconAdListener listener;
    private View iconView;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void loadAd() {
        adParams.load(listener::onAdReady, listener::onAdFailed);
    }

    /** Floats the icon over the activity at (x, y). */
    public void showAd(Activity activity, int x, int y) {
        iconView = new View(activity);
        iconView.setX(x);
        iconView.setY(y);
        // Here the icon is a blank 120-pixel view; the real SDK shows an ad image.
        activity.addContentView(iconView, new FrameLayout.LayoutParams(120, 120));
        listener.onAdShow();
    }

    public void destroy() {
        if (iconView != null && iconView.getParent() != null) {
            ((ViewGroup) iconView.getParent()).removeView(iconView);
        }
        iconView = null;
    }
}
