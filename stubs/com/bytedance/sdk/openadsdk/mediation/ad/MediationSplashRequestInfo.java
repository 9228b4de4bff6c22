// Stand-in for the Pangle/CSJ mediation SDK (not served; ads are not rebuilt): the fallback splash source the app subclasses.
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {
    protected final String adnName, slotId, appId, appKey;

    public MediationSplashRequestInfo(String adnName, String slotId, String appId, String appKey) {
        this.adnName = adnName;
        this.slotId = slotId;
        this.appId = appId;
        this.appKey = appKey;
    }
}
