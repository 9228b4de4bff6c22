/*
 * Shows an ad in an activity styled as a dimmed floating window at 80% of the screen's width and
 * height. startThisAct opens it only when the check on TTAdChaPinHolder passes. onCreate sizes the
 * window, wires the close button and hands the content frame and the window size to a
 * TTAdKaiPinHolder, whose onNextAct callback finishes the activity. onDestroy passes the teardown
 * on to that holder.
 */
package com.valvalin.baibian.ad_manager.half_act

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.valvalin.baibian.R
import com.valvalin.baibian.ad_manager.TTAdChaPinHolder
import com.valvalin.baibian.ad_manager.TTAdKaiPinHolder

class MediationXinXiLiuFeedActivity : AppCompatActivity() {

    companion object {
        fun startThisAct(act: Activity) {
            if (!TTAdChaPinHolder.isCanShow_ChaPin(act)) {
                return
            }
            val data = Intent(act, MediationXinXiLiuFeedActivity::class.java)
            act.startActivity(data)
        }
    }

    private var mTTAdKaiPinHolder: TTAdKaiPinHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mediation_activity_feed)
        val fl_ad = findViewById<FrameLayout>(R.id.fl_content)

        val closeBtn = findViewById<View>(R.id.closeBtn)

        closeBtn.setOnClickListener {
            finish()
        }

        val window: Window = getWindow()
        val lp = window.attributes
        // On a 1080 x 2340 screen this gives 864 x 1872; lp.width and lp.height are also passed to
        // showAd below as the ad size.
        lp.width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        lp.height = (resources.displayMetrics.heightPixels * 0.8f).toInt()
        window.setAttributes(lp)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND,
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        // The transparent background leaves only the layout visible over the dimmed activity
        // behind it.
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT));


        mTTAdKaiPinHolder = TTAdKaiPinHolder()
        mTTAdKaiPinHolder!!.showAd(this, fl_ad, lp.width, lp.height, object :  TTAdKaiPinHolder.TTAdKaiPinCb{
            // Nothing happens on onReady; only onNextAct closes the window.
            override fun onReady() {

            }

            override fun onNextAct() {
                finish()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is released here whether the activity was closed by the button or by
        // onNextAct.
        mTTAdKaiPinHolder?.onDestroy()
    }
}
