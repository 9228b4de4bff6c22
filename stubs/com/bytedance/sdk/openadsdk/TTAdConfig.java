// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): the init configuration, only kept.
package com.bytedance.sdk.openadsdk;

/**
 * The values are stored but never read, so TTAdSdk.init accepts any app id and any flags.
 */
public final class TTAdConfig {
    final String appId;
    final boolean useMediation;
    final boolean multiProcess;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        useMediation = b.useMediation;
        multiProcess = b.multiProcess;
    }

    public static final class Builder {
        private String appId;
        private boolean useMediation;
        private boolean multiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useMediation(boolean use) {
            useMediation = use;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            multiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
