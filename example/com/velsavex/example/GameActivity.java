/*
 * Hosts the game screen. On creation it hands the shared ad channel this activity and a listener
 * that prints every event, failure and completion to standard output. On restart it forwards the
 * restart to the channel.
 */
package com.velsavex.example;

import android.app.Activity;
import android.os.Bundle;

import com.velsavex.ad.vivo.VivoApplication;
import com.velsavex.sdk.IAdListeners;

/** The game's main activity (the host's part): starts the ad channel and prints what it reports. */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // vivoAd is set in VivoApplication.onCreate, which Android runs before any activity is
        // created, so it is non-null here; the pay, share and login listeners are passed as null.
        VivoApplication.vivoAd.init(this, null, new IAdListeners() {
            @Override
            public void sendEvent(String key, String msg) {
                System.out.println("  sendEvent " + key + ": " + msg);
            }

            @Override
            public void doFail(String type, String msg) {
                System.out.println("  doFail " + type + ": " + msg);
            }

            @Override
            public void doComplete(String type) {
                System.out.println("  doComplete " + type);
            }
        }, null, null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        VivoApplication.vivoAd.doRestart();
    }
}
