// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): a draw (full-screen feed) ad, a feed ad as the app uses it.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }
}
