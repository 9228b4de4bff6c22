// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): the dislike callback type (never fired: no dislike UI).
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
