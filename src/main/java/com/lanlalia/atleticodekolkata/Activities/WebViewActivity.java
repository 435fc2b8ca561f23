/*
 * Shows a YouTube video full screen: the intent's "videoCode" extra goes into the embed URL with
 * autoplay on, and the WebView loads that page once, on create.
 */
package com.lanlalia.atleticodekolkata.Activities;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanlalia.atleticodekolkata.R;

/**
 * Plays the YouTube video whose id comes in the "videoCode" extra.
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = (WebView) findViewById(R.id.video_web_view);
        // JavaScript is enabled because the embed page runs its player in script.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("videoCode") + "?autoplay=1");
    }
}
