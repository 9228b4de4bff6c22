// Stand-in for the BDConvert (Volcano Engine AdTracking) attribution SDK (not served; attribution is not rebuilt): init and the launch event are no-ops.
package com.bytedance.ads.convert;

import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    private BDConvert() {
    }

    public static void init(Context context, BDConvertConfig config) {
    }

    public static void sendLaunchEvent(Context context) {
    }
}
