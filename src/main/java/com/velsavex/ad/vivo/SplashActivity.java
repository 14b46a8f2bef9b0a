/*
 * Launch screen that places a splash ad from the ad SDK behind a consent dialog. doInit loads the
 * "VivoAd" ad config and calls showDialogYsxy, which checks a stored boolean. If it is already
 * true, the splash ad is fetched at once; otherwise a non-cancelable dialog is shown, and only its
 * confirm button stores true and fetches the ad. The SDK reports back through the SplashAdListener
 * methods this class implements. A missing ad goes straight to the configured main class, while a
 * dismissed ad goes through next, so the switch waits until the activity is resumed.
 */
package com.velsavex.ad.vivo;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.velsavex.ad.xm.R;
import com.velsavex.common.DensityUtil;
import com.velsavex.common.NavbarUtil;
import com.velsavex.configs.AdConfig;
import com.velsavex.jni.JNIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity implements SplashAdListener {
    private static final String TAG = "SplashActivity";
    /**
     * Cleared by onPause and set by onResume. A dismissal that arrives while it is false sets it
     * to true, so the next onResume performs the jump.
     */
    public boolean canJump = false;
    private Activity mActivity = null;

    private Activity _activity = null;
    private AdConfig adConfig = null;

    SharedPreferences sPreferences = null;
    SharedPreferences.Editor editor = null;
    private AlertDialog alertd = null;

    /**
     * Both activity fields point at this instance, and adConfig supplies the splash_pos_id and
     * mainClass used later.
     */
    @Override
    protected void doInit() {
        NavbarUtil.hideNavbar(this);
        adConfig = JNIHelper.getAdConfig("VivoAd");

        _activity = this;
        mActivity = this;
        showDialogYsxy();
    }

    /**
     * Stores the consent answer in the private "ysxy_config" preferences under the key
     * "isMarried". commit writes synchronously, so the value is saved before the splash fetch that
     * follows it in the confirm handler.
     */
    public void saveysxydata(boolean permis) {
        sPreferences = _activity.getSharedPreferences("ysxy_config", _activity.MODE_PRIVATE);
        editor = sPreferences.edit();
        editor.putBoolean("isMarried", permis);
        editor.commit();
    }

    /**
     * Reads the same key and defaults to false, so a first launch or cleared app data shows the
     * dialog.
     */
    public boolean getysxydata() {
        sPreferences = _activity.getSharedPreferences("ysxy_config", _activity.MODE_PRIVATE);
        return sPreferences.getBoolean("isMarried", false);
    }

    public void showDialogYsxy() {
        Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: " + getysxydata());
        if (getysxydata()) {
            fetchSplashAD(this, adConfig.splash_pos_id, this);
        } else {
            ysxy();
        }

    }

    private void ysxy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
        LayoutInflater inflater = _activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.ysxy_layout, null);

        // With cancel disabled, back presses and outside touches cannot dismiss the dialog.
        builder.setCancelable(false);

        TextView text5 = layout.findViewById(R.id.text5);
        text5.setClickable(true);
        // Opens WebActivity on top while the dialog stays up.
        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent();
                intent.setClass(_activity, WebActivity.class);
                _activity.startActivity(intent);
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 查看隐私政策 ");
            }
        });
        TextView dialog_no = layout.findViewById(R.id.dialog_no);
        dialog_no.setClickable(true);
        // Declining only reports a "ysxy_no" event with index 1 and shows a toast. The dialog
        // stays open, so nothing proceeds until the user confirms. A reporting failure is caught
        // so the toast still appears.
        dialog_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    Map<Object, Object> param = new HashMap<Object, Object>();
                    param.put("index", 1);
                    JNIHelper.doOnEventObject("ysxy_no", param);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast toast = Toast.makeText(_activity, "您需要阅读并同意才可以使用本应用", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 不同意隐私政策 退出游戏 ");
            }
        });

        TextView dialog_yes = layout.findViewById(R.id.dialog_yes);
        dialog_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (alertd != null) {
                    alertd.dismiss();
                }
                // Consent is stored before the fetch, so later launches skip the dialog and go
                // straight to fetchSplashAD.
                saveysxydata(true);
                fetchSplashAD(_activity, adConfig.splash_pos_id, (SplashAdListener) _activity);
                Log.w(JNIHelper.getSdkConfig().adName, "showDialogYsxy: 同意隐私政策继续游戏 ");
            }

        });

        builder.setView(layout);
        alertd = builder.show();


        // Outside portrait, the dialog is given content width and a fixed height of 320 dp.
        if (!JNIHelper.getSdkConfig().screenOrientation.equals("portrait")) {
            alertd.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(_activity, 320));
        }


    }

    // --------------------------------------请求权限兼容代码--------------------------------------

    /**
     * Android6.0及以上需要动态申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void checkAndRequestPermission() {
        // Collects each of the three permissions not yet granted. If none are missing, the ad is
        // fetched directly; otherwise they are requested together with code 1024, and the answer
        // arrives in onRequestPermissionsResult.
        List<String> lackedPermission = new ArrayList<String>();
        //如果没有READ_PHONE_STATE权限，则添加到列表
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        //如果没有WRITE_EXTERNAL_STORAGE权限，则添加到列表
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        //如果没有位置权限，则添加到列表
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        //判断列表是否为空
        if (lackedPermission.size() == 0) {
            //说明已经获取全部所需权限
            fetchSplashAD(SplashActivity.this, adConfig.splash_pos_id, SplashActivity.this);
        } else {
            //存在未授权的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            //将列表添加到权限请求中，结果在onRequestPermissionsResult中返回
            //权限请求1024只是自己的定的一个值
            requestPermissions(requestPermissions, 1024);

        }
    }

    /**
     * 判断是否拥有了所需全部权限
     */

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        // Returns false on the first denial; an empty array yields true.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                //如果存在未授权的权限，退出方法，并将返回标志扭转
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限请求的结果，再次进行判断
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD(SplashActivity.this, adConfig.splash_pos_id, this);

        } else {
            Toast.makeText(SplashActivity.this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。",
                    Toast.LENGTH_LONG).show();
            toNextActivity();
        }
    }

    /**
     * 拉取开屏广告
     *
     */
    private void fetchSplashAD(final Activity activity, final String posId, final SplashAdListener adListener) {
        try {
            // When called on the UI thread, runOnUiThread runs the body at once, so its exceptions
            // reach the catch below and send the user to the main screen. When posted from another
            // thread, they are raised later and are not caught here.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SplashAdParams.Builder builder = new SplashAdParams.Builder(posId);
                    // Sets a fetch timeout of 5 * 1000 ms, i.e. 5 seconds. Orientation value 1 is
                    // passed for a portrait config and 2 otherwise.
                    builder.setFetchTimeout(5 * 1000);
                    String appName = getAppName(activity);
                    builder.setAppTitle(appName);
                    builder.setAppDesc("好玩的休闲游戏");
                    builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12",appName));
                    if (JNIHelper.getSdkConfig().screenOrientation.equals("portrait")) {

                        builder.setSplashOrientation(1);
                    } else {
                        builder.setSplashOrientation(2);
                    }
                    VivoSplashAd mVivoSplashAd = new VivoSplashAd(activity, adListener, builder.build());
                    mVivoSplashAd.loadAd();

                }
            });
        } catch (Exception e) {
            Log.e("----------", "error", e);
            e.printStackTrace();
            toNextActivity();
        }
    }


    /**
     * 获取APP的名称
     */
    public synchronized static String getAppName(Context context) {
        // Resolves the application label through its resource id; any exception is printed and
        // null is returned.
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    // 开屏广告关闭
    public void onADDismissed() {
        Log.i("SplashActivity", "onADDismissed");
        // Dismissal does not jump directly; next decides based on whether the activity is
        // currently resumed.
        next();
    }

    @Override
    // 获取开屏广告失败,直接进入游戏
    public void onNoAD(AdError error) {
        Log.i("SplashActivity", "onNoAD:" + error.getErrorMsg());
        // With no ad, the main screen is opened immediately, without the canJump handshake.
        toNextActivity();
    }

    @Override
    public void onADPresent() {
        Log.i("SplashActivity", "onADPresent");
    }

    @Override
    public void onADClicked() {
        Log.i("SplashActivity", "onADClicked");
    }


    /**
     * 广告关闭后进入主页面；页面处于暂停状态时只记录标志，待onResume时再跳转
     */
    private void next() {
        // If the activity is resumed, canJump is true and a dismissal jumps at once. If it is
        // paused, canJump is false, so this sets it true, and the following onResume calls next
        // again, which now jumps.
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    /**
     * 加载主页面
     */
    private void toNextActivity() {
        // The switch is done by JNIHelper, using the mainClass from the ad config.
        JNIHelper.curActivityToActivity(this,adConfig.mainClass);
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resuming with canJump true means a dismissal arrived while paused, so the jump happens
        // now. Setting it true afterwards lets a later dismissal jump immediately.
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {

            // Back and Home key events are consumed here so they do not leave the splash; other
            // keys get the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean needStatistics(boolean b) {
        return false;
    }

}
