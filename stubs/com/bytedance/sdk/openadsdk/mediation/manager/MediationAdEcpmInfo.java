// Stand-in for the Pangle/CSJ mediation SDK (not served; ads are not rebuilt): the shown ad's price info, blank (only logged by the app).
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    public String getSdkName() { return "pangle"; }
    public String getCustomSdkName() { return ""; }
    public String getSlotId() { return ""; }
    public String getEcpm() { return "0"; }
    public int getReqBiddingType() { return 0; }
    public String getErrorMsg() { return ""; }
    public String getRequestId() { return ""; }
    public int getRitType() { return 0; }
    public String getAbTestId() { return ""; }
    public String getScenarioId() { return ""; }
    public String getSegmentId() { return ""; }
    public String getChannel() { return ""; }
    public String getSubChannel() { return ""; }
    public String getCustomData() { return ""; }
}
