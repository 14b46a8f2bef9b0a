/*
 * Contract for one ad channel: setup, ad display, exit, login and share actions, plus forwarding
 * of lifecycle calls. In the shown code, doApplication is called from Application.onCreate, init
 * from the game activity's onCreate, and doRestart from its onRestart.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

public interface IAd {
    void doApplication(Context context);

    /**
     * Takes one listener per service; the game activity passes only the ad listener and null for
     * the pay, share and login ones.
     */
    void init(Context context, IPayListeners iPayListeners, IAdListeners iAdListeners, IShareListeners iShareListeners, ILoginListeners iLoginListeners);

    void initNativeBanner();

    void initNativeInterstitial();

    void showBanner(String s);

    void hideBanner(String s);

    void showInterstitial();

    void showVideo();

    void showFullScreenVideo();

    void showFloatIcon(int howAppear, int posY);

    void hideFloatIcon();

    void showNativeMoreGame();

    void gameExit();

    void gotoYSIntent();

    void gotoMiniGameIntent();

    void showPrivacyAgreement();

    void doPause();

    void doStart();

    void doResume();

    void doStop();

    void doDestroy();

    void doRestart();

    void doAttachBaseContext(Context context);

    void doOnConfigurationChanged(Configuration configuration);

    void doOnLowMemory();

    void doOnTrimMemory();

    void doOnTerminate();

    void doNewIntent(Intent intent);

    void login();

    void loginOut();

    void share();
}
