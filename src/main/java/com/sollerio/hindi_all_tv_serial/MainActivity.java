/*
 * Loads the "links" extra once in onCreate; FullscreenChromeClient, built on this activity,
 * handles the WebView's fullscreen video.
 */
package com.sollerio.hindi_all_tv_serial;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import base.BaseActivity;

import com.sollerio.indian_hindi_all_tv_serial.R;

/**
 * Player: plays the "links" url in its WebView, with fullscreen video.
 */
public class MainActivity extends BaseActivity {
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = findViewById(R.id.webView);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets video on the loaded page start without a tap from the user.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new FullscreenChromeClient(this));
        // Reads the same "links" key that SrarjItemClickListener.openLink writes.
        webView.loadUrl(getIntent().getStringExtra("links"));
    }
}
