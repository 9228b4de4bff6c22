// Stand-in for the MSA OAID SDK (not served; device ids are not rebuilt): same answer as MdidSdkHelper.
package com.bun.miitmdid.core;

import android.content.Context;

public final class MdidSdk {
    public int InitSdk(Context context, IIdentifierListener listener) {
        return MdidSdkHelper.InitSdk(context, true, listener);
    }
}
