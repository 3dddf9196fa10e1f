package com.sollerio.hindi_all_tv_serial;

import android.content.Intent;
import android.view.View;

import ads.AdHelper;

/**
 * Item click of Srarj's grid: opening is handed to AdHelper as a ClickActionRunnable in mode 0.
 * That runnable calls openLink, which starts MainActivity with the item's link.
 */
class Srarj$MyAdapter$1 implements View.OnClickListener {
    final Srarj.MyAdapter adapter;
    final String nlink;

    public Srarj$MyAdapter$1(Srarj.MyAdapter adapter2, String nlink2) {
        this.adapter = adapter2;
        this.nlink = nlink2;
    }

    @Override
    public void onClick(View view) {
        // Opening the next screen is handed to AdHelper as a callback, so
        // MainActivity starts only if AdHelper invokes it.
        new AdHelper(new ClickActionRunnable(this, this.nlink, 0));
        AdHelper.showAd();
    }

    public static void openLink(Srarj$MyAdapter$1 listener, String nlink) {
        Intent intent = new Intent(listener.adapter.srarj, MainActivity.class);
        intent.putExtra("links", nlink);
        listener.adapter.srarj.startActivity(intent);
    }
}
