// Stand-in for the MSA OAID SDK (not served; device ids are not rebuilt): answers "device not supported" without calling the listener, so the app keeps its default OAID.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdkHelper {
    /** Result code: this device offers no OAID (the app's OaidHelper reports it as 0). */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
