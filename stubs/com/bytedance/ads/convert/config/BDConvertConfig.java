// Stand-in for the BDConvert attribution SDK (not served; attribution is not rebuilt): its options, accepted and unused.
package com.bytedance.ads.convert.config;

import com.bytedance.ads.convert.depend.CustomAndroidIDCallback;

public final class BDConvertConfig {
    public void setAutoSendLaunchEvent(boolean autoSend) {
    }

    public void setEnableLog(boolean enable) {
    }

    public void setCustomAndroidIDCallback(CustomAndroidIDCallback callback) {
    }
}
