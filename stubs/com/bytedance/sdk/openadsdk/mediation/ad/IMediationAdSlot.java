// Stand-in for the Pangle/CSJ mediation SDK (not served; ads are not rebuilt): the mediation request type AdSlot takes.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationAdSlot {
}
