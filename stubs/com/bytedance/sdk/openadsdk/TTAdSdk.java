// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): init stores the config, start reports success once initialised.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static final int ERR_NOT_INIT = 4000;
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile TTAdConfig sConfig;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static void start(Callback cb) {
        if (sConfig != null) cb.success();
        else cb.fail(ERR_NOT_INIT, "TTAdSdk.init was not called");
    }

    public static boolean isSdkReady() {
        return sConfig != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
