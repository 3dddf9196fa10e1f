// Stand-in for the Audience Network ad service, which is not rebuilt here: it serves no real ads.
package com.facebook.ads;

/**
 * What an ad is loaded with: the listener that hears of the load.
 */
public final class LoadAdConfig {
    final AdListener listener;

    LoadAdConfig(AdListener listener) {
        this.listener = listener;
    }

    public static final class Builder {
        private AdListener listener;

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The flag is ignored, as no media is ever downloaded here.
         */
        public Builder withMediaCacheFlag(NativeAdBase.MediaCacheFlag flag) {
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
