/*
 * Reads the asset config.json once into static fields and serves it to the rest of the app. init
 * parses the sdk object first, because its adName names the one ad-channel object to load. The
 * local object is kept as raw JSON and read through the typed getters. The network helpers use the
 * context saved by init, so init must run first, as VivoApplication.onCreate does.
 */
package com.velsavex.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import com.velsavex.configs.AdConfig;
import com.velsavex.configs.SdkConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * The game's config, read from the asset {@code config.json}: {@code sdk} (the sdk config), one object per ad
 * channel by name (its ad config) and {@code local} (the local config values and arrays).
 */
public class JNIHelper {
    private static final String TAG = "JNIHelper";
    public static boolean is_splash_market = false;
    public static JSONObject localConfig = new JSONObject();
    private static final SdkConfig sdkConfig = new SdkConfig();
    /**
     * Keyed by channel name; after init it holds exactly one entry, for sdkConfig.adName.
     */
    private static final Map<String, AdConfig> adConfigs = new HashMap<>();
    private static Context context;

    public static void init(Context ctx) {
        // Keeps the application context, which isNetworkAvailable and setNetworkMethod use later.
        context = ctx.getApplicationContext();
        try (InputStream in = ctx.getAssets().open("config.json")) {
            // The \A delimiter makes next() return the whole stream as one token. An empty file
            // makes next() throw, and the catch below wraps that error.
            JSONObject config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            JSONObject sdk = config.getJSONObject("sdk");
            sdkConfig.adName = sdk.getString("adName");
            sdkConfig.screenOrientation = sdk.getString("screenOrientation");
            localConfig = config.getJSONObject("local");
            // Clearing first means a repeated init leaves only the channel named by the latest
            // adName.
            adConfigs.clear();
            // Any missing key here or above throws JSONException, turned below into an
            // IllegalStateException that stops startup.
            JSONObject ad = config.getJSONObject(sdkConfig.adName);
            AdConfig adConfig = new AdConfig();
            adConfig.app_id = ad.getString("app_id");
            adConfig.appSecret = ad.getString("appSecret");
            adConfig.splash_pos_id = ad.getString("splash_pos_id");
            adConfig.mainClass = ad.getString("mainClass");
            adConfigs.put(sdkConfig.adName, adConfig);
        } catch (Exception e) {
            throw new IllegalStateException("config.json: " + e.getMessage(), e);
        }
    }

    public static SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    public static AdConfig getAdConfig(String name) {
        return adConfigs.get(name);
    }

    public static String getLocalConfigStr(String key) {
        // Returns null, not an empty string, when the key is absent.
        return localConfig.optString(key, null);
    }

    public static boolean getLocalConfigBool(String key) {
        // Returns false when the key is absent.
        return localConfig.optBoolean(key);
    }

    public static int getLocalConfigInt(String key) throws JSONException {
        // Unlike the opt getters, this throws JSONException when the key is absent or not a
        // number.
        return localConfig.getInt(key);
    }

    public static JSONArray getLocalConfigJSONArray(String key) {
        return localConfig.optJSONArray(key);
    }

    public static boolean isLocalConfigKey(String key) {
        // Returns true even for a key mapped to JSON null. localConfigIsNull is true for that case
        // and also for an absent key.
        return localConfig.has(key);
    }

    public static boolean localConfigIsNull(String key) {
        return localConfig.isNull(key);
    }

    /** Reports an analytics event; the report is written to the log under the tag "JNIHelper". */
    public static void doOnEventObject(String event, Map map) {
        Log.i(TAG, "onEvent " + event + " " + new JSONObject(map));
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null with no active network, which yields false.
        return info != null && info.isConnected();
    }

    /** Opens the system's network settings. */
    public static void setNetworkMethod() {
        // NEW_TASK is required because the activity is started from the application context rather
        // than an activity.
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void curActivityToActivity(Activity activity, String className) {
        // finish() after starting the target removes the current activity, so Back does not return
        // to it.
        activity.startActivity(new Intent().setClassName(activity, className));
        activity.finish();
    }
}
