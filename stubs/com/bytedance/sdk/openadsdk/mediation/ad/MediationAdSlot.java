// Stand-in for the Pangle/CSJ mediation SDK (not served; ads are not rebuilt): mediation request options, kept as given.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * The options are only stored and nothing reads them, so muting, volume (default 1), extras and
 * the splash fallback have no effect.
 */
public final class MediationAdSlot implements IMediationAdSlot {
    final boolean muted, bidNotify;
    final float volume;
    final Map<String, Object> extras;
    final MediationSplashRequestInfo splashRequestInfo;

    private MediationAdSlot(Builder b) {
        muted = b.muted;
        bidNotify = b.bidNotify;
        volume = b.volume;
        extras = b.extras;
        splashRequestInfo = b.splashRequestInfo;
    }

    public static final class Builder {
        private boolean muted, bidNotify;
        private float volume = 1f;
        private final Map<String, Object> extras = new HashMap<>();
        private MediationSplashRequestInfo splashRequestInfo;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            this.bidNotify = bidNotify;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            extras.put(key, value);
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
