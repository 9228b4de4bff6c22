// Stand-in for the Pangle/CSJ mediation SDK (not served; ads are not rebuilt): an ad's mediation handle; destroy() cancels what the ad still has pending.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final Runnable onDestroy;

    public MediationBaseManager(Runnable onDestroy) {
        this.onDestroy = onDestroy;
    }

    public void destroy() {
        if (onDestroy != null) onDestroy.run();
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo();
    }
}
