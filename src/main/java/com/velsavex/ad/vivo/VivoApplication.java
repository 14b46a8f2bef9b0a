package com.velsavex.ad.vivo;

import android.app.Application;

import com.velsavex.Local.LocalTools;
import com.velsavex.jni.JNIHelper;

/** The app's start: loads the config, then creates the vivo channel that the game's activity reaches here. */
public class VivoApplication extends Application {
    public static VivoAd vivoAd;

    @Override
    public void onCreate() {
        super.onCreate();
        JNIHelper.init(this);
        LocalTools.init(this);
        vivoAd = new VivoAd();
        vivoAd.doApplication(this);
    }
}
