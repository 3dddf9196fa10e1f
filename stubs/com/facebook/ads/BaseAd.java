// Stand-in for the Audience Network ad service, which is not rebuilt here: it serves no real ads.
// A load answers onAdLoaded on the main looper after loadAd has returned, LOAD_MILLIS later, as
// a fetch over the network would.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

abstract class BaseAd implements Ad {
    static final long LOAD_MILLIS = 100;
    public final String placementId;
    AdListener listener;
    private boolean loaded;
    private boolean destroyed;

    /**
     * The context is dropped, while the library's ads keep it to load through.
     */
    BaseAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig.Builder buildLoadAdConfig() {
        return new LoadAdConfig.Builder();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!destroyed) {
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(this);
                }
            }
        }, LOAD_MILLIS);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    void consume() {
        loaded = false;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
