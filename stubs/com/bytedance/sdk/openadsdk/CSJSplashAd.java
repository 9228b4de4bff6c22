// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): a blank splash; once its view is taken it reports shown, then closed after SHOW_MS (cancelled by destroy()).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    /** How long the blank splash stays before it closes itself (like a finished countdown). */
    public static final long SHOW_MS = 1000;
    static final int CLOSE_COUNTDOWN_OVER = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediationBaseManager manager = new MediationBaseManager(() -> handler.removeCallbacksAndMessages(null));
    private final FrameLayout view;
    private SplashAdListener listener;
    private boolean shown;

    CSJSplashAd(Context context) {
        view = new FrameLayout(context);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (!shown) {
            shown = true;
            handler.post(() -> {
                if (listener != null) listener.onSplashAdShow(this);
            });
            handler.postDelayed(() -> {
                if (listener != null) listener.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
            }, SHOW_MS);
        }
        return view;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
