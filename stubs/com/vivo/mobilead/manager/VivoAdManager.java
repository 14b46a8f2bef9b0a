/* Stand-in for the vivo ad SDK (not served by any registry): only what this project calls. */
package com.vivo.mobilead.manager;

import android.app.Application;

public class VivoAdManager {
    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appSecret) {
    }

    public void enableHotSplash(Application application, String posId, int orientation) {
    }
}
