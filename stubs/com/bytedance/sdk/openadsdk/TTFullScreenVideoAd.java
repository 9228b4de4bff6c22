// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): a blank interstitial; show reports shown then closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager manager = new MediationBaseManager(null);
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        // In this stub no ad is shown: onAdShow and onAdClose are posted back to back, unlike the
        // SDK, which plays a video first.
        TTAdNative.post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onAdClose();
        });
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
