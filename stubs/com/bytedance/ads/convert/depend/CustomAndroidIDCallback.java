// Stand-in for the BDConvert attribution SDK (not served; attribution is not rebuilt): the Android-id supplier the app implements.
package com.bytedance.ads.convert.depend;

public interface CustomAndroidIDCallback {
    String get();
}
