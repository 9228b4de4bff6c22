/*
 * Single-method callback interface; implementers decide what onRewardArrived does.
 */
package com.valvalin.baibian.ad_manager

interface TTAdPlayedCb {
    fun onRewardArrived()
}
