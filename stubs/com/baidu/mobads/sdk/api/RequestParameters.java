// Stand-in for the Baidu Mobads SDK (not served; ads are not rebuilt): request parameters the dormant feed holder passes to mediation.
package com.baidu.mobads.sdk.api;

public final class RequestParameters {
    final int downloadAppConfirmPolicy;

    private RequestParameters(Builder b) {
        downloadAppConfirmPolicy = b.downloadAppConfirmPolicy;
    }

    public static final class Builder {
        private int downloadAppConfirmPolicy;

        public Builder downloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
