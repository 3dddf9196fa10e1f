// Stand-in for the Audience Network ad service, which is not rebuilt here: it serves no real ads.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
