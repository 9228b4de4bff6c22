/*
 * Copies the reward fields out of the extra bundle into plain read-only properties when the object
 * is built.
 */
package com.valvalin.baibian.ad_manager

import android.os.Bundle
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/** 激励视频奖励信息（onRewardArrived 的 extraInfo） */
class RewardBundleModel(extraInfo: Bundle) {
    /**
     * Bundle.getString returns null for an absent key, so the elvis operator turns a missing name
     * or message into "".
     */
    val rewardName: String = extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_NAME) ?: ""
    /**
     * An absent int or float key reads as 0, so a missing amount, propose value or error code
     * cannot be told apart from a real zero.
     */
    val rewardAmount: Int = extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_AMOUNT)
    val rewardPropose: Float = extraInfo.getFloat(TTRewardVideoAd.REWARD_EXTRA_KEY_REWARD_PROPOSE)
    val serverErrorCode: Int = extraInfo.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE)
    val serverErrorMsg: String = extraInfo.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG) ?: ""
}
