// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): the constant the app passes to AdSlot.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    int VERTICAL = 1;
}
