// Stand-in for the Pangle/CSJ mediation SDK (not served; ads are not rebuilt): a feed ad's mediation handle; every stand-in feed ad is a template (express) ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationNativeManager extends MediationBaseManager {
    public MediationNativeManager(Runnable onDestroy) {
        super(onDestroy);
    }

    public boolean isExpress() {
        return true;
    }
}
