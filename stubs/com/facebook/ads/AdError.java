// Stand-in for the Audience Network ad service, which is not rebuilt here: it serves no real ads.
package com.facebook.ads;

/**
 * Why an ad failed to load; the stand-in never fails.
 */
public class AdError {
}
