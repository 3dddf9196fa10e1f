/*
 * Mutable statics that AdHelper reads right after calling AdUnitId.FBPlacementID.
 */
package adconfig;

/**
 * The placement ids that the banner and interstitial ads are loaded for.
 */
public final class FacebookAdIds {
    public static String bannerPlacementId;
    public static String interstitialPlacementId;
}
