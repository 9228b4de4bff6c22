// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): every load delivers blank ads on the main thread (an error before TTAdSdk.init).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * No load reaches a network. Each one posts to the main looper, and once TTAdSdk.init has stored a
 * config it hands back blank ads at once; before that it reports error code 4000. The slot's
 * codeId is ignored.
 */
public final class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private static final String NOT_INIT = "TTAdSdk not initialised";
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * A count below 1 still gives one ad. For example, adCount 0 yields 1 ad and adCount 3 yields
     * 3.
     */
    private static int count(AdSlot slot) {
        return Math.max(1, slot.adCount);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        post(() -> {
            if (!TTAdSdk.isSdkReady()) { l.onError(TTAdSdk.ERR_NOT_INIT, NOT_INIT); return; }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) ads.add(new TTNativeExpressAd(context, slot));
            l.onNativeExpressAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        post(() -> {
            if (!TTAdSdk.isSdkReady()) { l.onError(TTAdSdk.ERR_NOT_INIT, NOT_INIT); return; }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            l.onFullScreenVideoAdLoad(ad);
            // Only the one-argument cached callback fires; the no-argument overload is never
            // called, and the same holds for reward video.
            l.onFullScreenVideoCached(ad);
        });
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        post(() -> {
            if (!TTAdSdk.isSdkReady()) { l.onError(TTAdSdk.ERR_NOT_INIT, NOT_INIT); return; }
            List<TTDrawFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) ads.add(new TTDrawFeedAd(context, slot));
            l.onDrawFeedAdLoad(ads);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        post(() -> {
            if (!TTAdSdk.isSdkReady()) { l.onError(TTAdSdk.ERR_NOT_INIT, NOT_INIT); return; }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < count(slot); i++) ads.add(new TTFeedAd(context, slot));
            l.onFeedAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        post(() -> {
            if (!TTAdSdk.isSdkReady()) { l.onError(TTAdSdk.ERR_NOT_INIT, NOT_INIT); return; }
            TTRewardVideoAd ad = new TTRewardVideoAd();
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached(ad);
        });
    }

    /**
     * timeoutMs is ignored. Load success and render success follow each other within the same
     * post.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeoutMs) {
        post(() -> {
            if (!TTAdSdk.isSdkReady()) { l.onSplashLoadFail(new CSJAdError(TTAdSdk.ERR_NOT_INIT, NOT_INIT)); return; }
            CSJSplashAd ad = new CSJSplashAd(context);
            l.onSplashLoadSuccess(ad);
            l.onSplashRenderSuccess(ad);
        });
    }
}
