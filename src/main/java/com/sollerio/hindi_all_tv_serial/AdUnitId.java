package com.sollerio.hindi_all_tv_serial;

import adconfig.FacebookAdIds;

public class AdUnitId {

    // Write Your FB Ads IDS Here For Banner And Interstitial
    public static void FBPlacementID()
    {
        // Overwrites both shared placement ids every time it is called.
        FacebookAdIds.bannerPlacementId = "YOUR_FB_BANNER_PLACEMENT_ID";
        FacebookAdIds.interstitialPlacementId = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    }


}
