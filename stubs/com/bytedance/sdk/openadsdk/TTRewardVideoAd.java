// Stand-in for the Pangle/CSJ ad SDK (not served; ads are not rebuilt): a blank reward video; show reports shown, completed, a valid reward (1 × "reward"), closed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    /** Keys of the onRewardArrived extra bundle. */
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";
    public static final String REWARD_EXTRA_KEY_REWARD_PROPOSE = "reward_extra_key_reward_propose";
    public static final String REWARD_EXTRA_KEY_ERROR_CODE = "reward_extra_key_error_code";
    public static final String REWARD_EXTRA_KEY_ERROR_MSG = "reward_extra_key_error_msg";
    public static final int REWARD_TYPE_DEFAULT = 0;

    static final String REWARD_NAME = "reward";
    static final int REWARD_AMOUNT = 1;

    private final MediationBaseManager manager = new MediationBaseManager(null);
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        // In this stub no video plays: completion and a valid reward are reported at once and the
        // ad is closed, unlike the SDK, which gives the reward only after the video is watched.
        TTAdNative.post(() -> {
            RewardAdInteractionListener l = listener;
            if (l == null) return;
            Bundle extra = new Bundle();
            extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, REWARD_NAME);
            extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, REWARD_AMOUNT);
            extra.putFloat(REWARD_EXTRA_KEY_REWARD_PROPOSE, 1f);
            extra.putInt(REWARD_EXTRA_KEY_ERROR_CODE, 0);
            extra.putString(REWARD_EXTRA_KEY_ERROR_MSG, "");
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
            l.onRewardArrived(true, REWARD_TYPE_DEFAULT, extra);
            l.onAdClose();
        });
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }
}
