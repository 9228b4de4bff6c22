// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): a blank template feed ad; render() reports success with an empty view.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * render() posts one onRenderSuccess with the slot's image size, then onAdShow, and nothing once
 * destroy() has run. The view stays empty and the dislike callback is dropped.
 */
public class TTFeedAd implements TTNativeAd {
    private final AdSlot slot;
    private final FrameLayout view;
    private final MediationNativeManager manager = new MediationNativeManager(null);
    private MediationExpressRenderListener renderListener;
    private boolean destroyed;

    TTFeedAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new FrameLayout(context);
    }

    public MediationNativeManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void render() {
        TTAdNative.post(() -> {
            MediationExpressRenderListener l = renderListener;
            if (destroyed || l == null) return;
            l.onRenderSuccess(view, slot.imageWidth, slot.imageHeight, true);
            l.onAdShow();
        });
    }

    public View getAdView() {
        return view;
    }

    public void destroy() {
        destroyed = true;
        renderListener = null;
    }
}
