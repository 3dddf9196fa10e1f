/*
 * Plays a tapped row inside Srarj2's own WebView, whereas the Srarj grid opens MainActivity. The
 * row's map is captured when the listener is made, and the ad step decides when openItem runs.
 */
package com.sollerio.hindi_all_tv_serial;

import android.view.View;

import java.util.HashMap;

import ads.AdHelper;

/**
 * Item row click: opening is handed to AdHelper as a ClickActionRunnable in mode 1. That runnable
 * calls dispatchClick, which reaches openItem.
 */
class Srarj2ItemClickListener implements View.OnClickListener {
    final Srarj2.MyRecyclerAdapter adapter;
    /**
     * Raw map read by key; "nlink" must be a String, or the cast in openItem throws
     * ClassCastException.
     */
    final HashMap item;

    public Srarj2ItemClickListener(Srarj2.MyRecyclerAdapter adapter, HashMap item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Hand the open action to the ad helper, then show
        new AdHelper(new ClickActionRunnable(this, this.item, 1));
        // With no interstitial loaded, the row starts playing before onClick returns.
        AdHelper.showAd();
    }

    /**
     * Shows the player and close sections, then loads the item's "nlink" value into the activity's
     * WebView.
     */
    private void openItem(HashMap item) {
        this.adapter.srarj.websec.setVisibility(View.VISIBLE);
        this.adapter.srarj.crosssec.setVisibility(View.VISIBLE);

        String videoUrl =
                (String) item.get("nlink");  // Link of the selected item
        this.adapter.srarj.webView.loadUrl(videoUrl);  // Load the link in the WebView
    }

    public static void dispatchClick(Srarj2ItemClickListener listener, HashMap map) {
        listener.openItem(map);
    }
}
