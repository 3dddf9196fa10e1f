// Stand-in for the Audience Network ad service, which is not rebuilt here: it serves no real ads.
// The view is a plain box with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
    public final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 213, 79));
        setMinHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Fetches nothing and calls no listener, unlike the library's loadAd.
     */
    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
