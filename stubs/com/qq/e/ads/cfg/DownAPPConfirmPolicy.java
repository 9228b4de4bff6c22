// Stand-in for the GDT (Tencent Youlianghui) ad SDK (not served; ads are not rebuilt): the download-confirm policy the dormant feed holder passes.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
