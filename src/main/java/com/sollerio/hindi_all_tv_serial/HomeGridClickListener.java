/*
 * Turns a tap on one of Home's six grid tiles into an ad step followed by a list screen.
 * onItemClick stores a HomeActionRunnable carrying the tile position in AdHelper's shared static
 * slot, then calls showAd. The launch therefore happens either when the interstitial is dismissed
 * or straight away. The public static launchItem methods give outside code a way into the private
 * launchers. Each launcher builds an Intent with home as context and the tile's entry of
 * home.urls.
 */
package com.sollerio.hindi_all_tv_serial;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ads.AdHelper;

/**
 * Home's grid click listener: each place hands its launch to AdHelper as a HomeActionRunnable,
 * which calls back through launchItem0 to 5.
 */
class HomeGridClickListener implements AdapterView.OnItemClickListener {
    /**
     * Context for every Intent and source of the urls; home.urls must have at least six entries,
     * or launching tile 5 throws ArrayIndexOutOfBoundsException.
     */
    final Home home;

    public HomeGridClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions beyond 5 do nothing; the adapter only ever shows six.
        switch (position) {
            case 0:
                // The launch action is handed to the helper before showAd is called.
                new AdHelper(new HomeActionRunnable(this, 0));
                // With no interstitial loaded, showAd runs the action before returning, so the new
                // screen has already started when onItemClick ends; HomeTest depends on that.
                AdHelper.showAd();
                break;
            case 1:
                new AdHelper(new HomeActionRunnable(this, 1));
                AdHelper.showAd();
                break;
            case 2:
                // HS, Colors TV
                new AdHelper(new HomeActionRunnable(this, 2));
                AdHelper.showAd();
                break;
            case 3:
                // HS, Dangal
                new AdHelper(new HomeActionRunnable(this, 3));
                AdHelper.showAd();
                break;
            case 4:
                // HS, Sab
                new AdHelper(new HomeActionRunnable(this, 4));
                AdHelper.showAd();
                break;
            case 5:

                new AdHelper(new HomeActionRunnable(this, 5));
                AdHelper.showAd();
                break;
        }
    }

    private void launchItemZero() {
        Intent intent = new Intent(home, Srarj2.class);
        // Positions 0 and 1 open Srarj2 and the rest open Srarj. Each passes its url
        // under the "links" key.
        intent.putExtra("links", home.urls[0]);
        home.startActivity(intent);
    }

    private void launchItemOne() {
        Intent intent = new Intent(home, Srarj2.class);
        intent.putExtra("links", home.urls[1]);
        home.startActivity(intent);
    }

    /**
     * The Srarj launchers differ from the Srarj2 ones only in target class; each passes its url
     * unchanged, so a null entry arrives as a null extra.
     */
    private void launchItemTwo() {
        Intent intent = new Intent(home, Srarj.class);
        intent.putExtra("links", home.urls[2]);
        home.startActivity(intent);
    }

    private void launchItemThree() {
        Intent intent = new Intent(home, Srarj.class);
        intent.putExtra("links", home.urls[3]);
        home.startActivity(intent);
    }

    private void launchItemFour() {
        Intent intent = new Intent(home, Srarj.class);
        intent.putExtra("links", home.urls[4]);
        home.startActivity(intent);
    }

    private void launchItemFive() {
        Intent intent = new Intent(home, Srarj.class);
        intent.putExtra("links", home.urls[5]);
        home.startActivity(intent);
    }

    /**
     * Each bridge dereferences the listener, so a null argument throws NullPointerException.
     */
    public static void launchItem0(HomeGridClickListener listener) {
        listener.launchItemZero();
    }

    public static void launchItem1(HomeGridClickListener listener) {
        listener.launchItemOne();
    }

    public static void launchItem2(HomeGridClickListener listener) {
        listener.launchItemTwo();
    }

    public static void launchItem3(HomeGridClickListener listener) {
        listener.launchItemThree();
    }

    public static void launchItem4(HomeGridClickListener listener) {
        listener.launchItemFour();
    }

    public static void launchItem5(HomeGridClickListener listener) {
        listener.launchItemFive();
    }
}
