/*
 * Opens MainActivity for one tile of Srarj's grid after the ad step; each tile's listener carries
 * its own link.
 */
package com.sollerio.hindi_all_tv_serial;

import android.content.Intent;
import android.view.View;

import ads.AdHelper;

/**
 * Item click of Srarj's grid: opening is handed to AdHelper as a ClickActionRunnable in mode 0.
 * That runnable calls openLink, which starts MainActivity with the item's link.
 */
class SrarjItemClickListener implements View.OnClickListener {
    final Srarj.MyAdapter adapter;
    /**
     * Passed on unchanged, so a null link reaches MainActivity as null.
     */
    final String nlink;

    public SrarjItemClickListener(Srarj.MyAdapter adapter, String nlink) {
        this.adapter = adapter;
        this.nlink = nlink;
    }

    @Override
    public void onClick(View view) {
        // Opening the next screen is handed to AdHelper as a callback, so
        // MainActivity starts only if AdHelper invokes it.
        new AdHelper(new ClickActionRunnable(this, this.nlink, 0));
        AdHelper.showAd();
    }

    /**
     * Static so it can be called with any listener; the Srarj activity is the context, and "links"
     * is the key MainActivity reads.
     */
    public static void openLink(SrarjItemClickListener listener, String nlink) {
        Intent intent = new Intent(listener.adapter.srarj, MainActivity.class);
        intent.putExtra("links", nlink);
        listener.adapter.srarj.startActivity(intent);
    }
}
