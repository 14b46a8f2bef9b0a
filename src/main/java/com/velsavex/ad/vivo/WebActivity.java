package com.velsavex.ad.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The privacy policy page, shipped as the asset privacy.html. */
public class WebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code as the content view, so tests find it as content's first child.
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/privacy.html");
    }
}
