/*
 * End-to-end Robolectric tests of the app's ads and attribution, driven through AppDriver. The
 * start helpers pin the local hour, launch WelcomeActivity, put a fixed ANDROID_ID where the app
 * reads it, and tap consent; 22:00 gives ad mode, while noon is used for day mode and attribution.
 * The tests cover SDK start-up on consent, the splash hand-over, feed and draw ad dialogs, tab
 * popups, interstitial and reward ads on the name-match result page, banners, and the attribution
 * request. Two Robolectric shadows replace SDK calls: one makes the splash load fail, the other
 * counts launch events.
 */
package com.valvalin.baibian

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager.widget.ViewPager
import com.alveren.http.data.cache.LocalSpUtils
import com.bytedance.ads.convert.BDConvert
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.google.gson.JsonParser
import com.valvalin.baibian.ad_manager.CfgTTAdManager
import com.valvalin.baibian.ad_manager.TTAdDrawHolder
import com.valvalin.baibian.ad_manager.TTAdXinXiLiuHolder
import com.valvalin.baibian.ad_manager.half_act.MediationXinXiLiuFeedActivity
import com.valvalin.baibian.ce_suan_ui.cs1_xingming.result.XingMingCsResultActivity
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.baibian.main_ui.h_box.tools.JiJiuActivity
import com.valvalin.baibian.welcome_ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog

/** J1–J6 in ad mode (22:00) with the blank-ad stand-ins; J8 attribution and ids in day mode. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val server get() = AppDriver.server
    private val d = AppDriver

    @Before
    fun noUpdate() = server.setLatestVersion(64, 1)

    private fun start(hour: Int) {
        d.pinLocalHour(hour)
        d.start(WelcomeActivity::class.java)
        // AppDriver puts the device id in Settings.System only; a phone keeps it in Settings.Secure, where AndroidIdUtil reads it.
        Settings.Secure.putString(d.current.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        d.tap("同意")
    }

    private fun toMain(hour: Int = 22) {
        start(hour)
        // d.describe() is the failure message, so a timeout shows which screen the app was on.
        assertTrue(d.describe(), d.runUntil { d.current is AppHMainActivity })
    }

    /** Taps a tab; in ad mode the popup ad comes and goes by itself. */
    private fun tab(name: String) {
        d.tap(name)
        assertTrue(d.describe(), d.runUntil { d.current is AppHMainActivity })
    }

    private fun child(id: Int) = d.current.findViewById<ViewGroup>(id).childCount

    private fun shows(part: String) = d.texts().any { part in it }

    @Test
    fun sdkInitOnConsentThenStart() {
        // sInit is a static flag that can outlive a single test, so it is cleared before checking
        // that nothing starts before consent.
        CfgTTAdManager.sInit = false
        d.pinLocalHour(22)
        d.start(WelcomeActivity::class.java)
        assertFalse(CfgTTAdManager.sInit)
        d.tap("同意")
        assertTrue(CfgTTAdManager.sInit && TTAdSdk.isSdkReady())
        // Once consent is given, the splash container must receive its single ad view within a
        // second.
        assertTrue(d.runUntil(1000) { d.current is WelcomeActivity && child(R.id.splash_container) == 1 })
    }

    @Test
    fun splashHandsOverToMain() {
        start(22)
        val welcome = d.current
        // Halfway through the splash show time, the welcome page is still current and its splash
        // is visible.
        d.run(CSJSplashAd.SHOW_MS / 2)
        assertSame(welcome, d.current)
        assertTrue(d.current.findViewById<ViewGroup>(R.id.splash_container).isShown)
        assertTrue(d.describe(), d.runUntil { d.current is AppHMainActivity })
        // Handing over to the main page finishes the welcome activity.
        assertTrue(welcome.isFinishing)
    }

    @Test
    @Config(shadows = [NoSplashFill::class])
    fun splashWithoutFillGoesOnToMain() {
        start(22)
        assertTrue(d.describe(), d.runUntil { d.current is AppHMainActivity })
    }

    @Test
    fun feedAdDialogsShowTheirAdsInAdModeOnly() {
        toMain(12)
        // At noon with the default install time, the dialog call shows nothing.
        TTAdXinXiLiuHolder.showAdDialog(d.current)
        d.run(300)
        assertNull(d.dialog)
        // With the install time set two hours back, both dialog kinds show at noon, each holding
        // one ad view that the close button dismisses.
        LocalSpUtils.installTime = System.currentTimeMillis() - 2 * 3600_000L
        for (open in listOf({ a: Activity -> TTAdXinXiLiuHolder.showAdDialog(a) }, { a: Activity -> TTAdDrawHolder.showAdDialog(a) })) {
            open(d.current)
            d.run(300)
            val dialog = d.dialog!!
            assertEquals(1, dialog.findViewById<ViewGroup>(R.id.frameContent).childCount)
            d.click(dialog.findViewById(R.id.closeBtn))
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun tabPopupOpensAndCloses() {
        toMain()
        d.tap("我的")
        // In ad mode, the tab tap first opens the popup feed activity, which holds one ad view.
        assertTrue(d.describe(), d.current is MediationXinXiLiuFeedActivity)
        assertEquals(1, child(R.id.fl_content))
        d.tap("关闭")
        // Closing the popup lands on the tab that was tapped, here showing the logged-out 我的 page.
        assertTrue(d.current is AppHMainActivity && "登录更精彩" in d.texts())
        d.tap("魔法头像")
        assertTrue(d.current is MediationXinXiLiuFeedActivity)
        // The second popup is not closed by hand; the main page must return within the splash show
        // time plus a second.
        assertTrue(d.runUntil(CSJSplashAd.SHOW_MS + 1000) { d.current is AppHMainActivity && "制作" in d.texts() })
    }

    private fun openNameMatch() {
        toMain()
        tab("发现")
        d.tap("热门配对")
        val a = d.current
        for ((id, text) in listOf(R.id.boyNameEt to "张三", R.id.boyBirthdayEt to "1990-1-1 8:0",
                R.id.girlNameEt to "李四", R.id.girlBirthdayEt to "1992-2-2 9:0"))
            // Fills both names and birthdays before starting the match, so the result page opens.
            a.findViewById<TextView>(id).text = text
        d.tap("开始配对")
        assertTrue(d.describe(), d.current is XingMingCsResultActivity)
    }

    /**
     * The interstitial holder's log messages are the only sign that it showed and closed.
     */
    private fun interstitial() = ShadowLog.getLogsForTag("TTAdChaPinHolder").map { it.msg }

    @Test
    fun interstitialOnReadingPage() {
        openNameMatch()
        assertTrue(d.runUntil(1000) { interstitial().containsAll(listOf("InterstitialFull onAdShow", "InterstitialFull onAdClose")) })
    }

    @Test
    fun rewardUnlocksReadingItem() {
        openNameMatch()
        assertTrue(d.describe(), d.runUntil { shows("判断两个人适合在一起吗") })
        d.tap("你们的恋爱基础如何?")
        // Waits 1.5 s to show that tapping the item alone does not reveal its text.
        d.run(1500)
        assertFalse(shows("预测判断他们恋爱基础如何"))
        // The pause and resume stand for the reward video; the item's text must appear only after
        // this.
        coverByAdPage(d.current)
        assertTrue(d.describe(), d.runUntil { shows("预测判断他们恋爱基础如何") })
    }

    /** The real reward video is a page over the activity; the blank stand-in shows none, so play its coming and going. */
    private fun coverByAdPage(a: Activity) {
        val inst = InstrumentationRegistry.getInstrumentation()
        // runOnMainSync calls the lifecycle methods on the main thread, as a page opening and
        // closing over the activity would.
        inst.runOnMainSync { inst.callActivityOnPause(a); inst.callActivityOnResume(a) }
        d.run(100)
    }

    @Test
    fun bannersInHomeSlotAndMePage() {
        LocalSpUtils.hp_bannerList = "[]"   // the last list the app kept was empty
        toMain()
        val pager = d.current.findViewById<ViewPager>(R.id.bannerViewPager)
        assertTrue(d.runUntil {
            (0 until pager.childCount).any { pager.getChildAt(it).findViewById<ViewGroup>(R.id.vp_banner_ll).childCount == 1 }
        })
        // Three indicator dots are expected for the home banner.
        assertEquals(3, child(R.id.hpIndicator))
        tab("我的")
        assertTrue(d.runUntil { child(R.id.meBannerLayout) == 1 })
    }

    @Test
    fun toolPageBannerOnceInstalledOverAnHour() {
        toMain(12)
        d.tap("发现")
        // Set after the main page is up and before the tool page opens, so only the tool page sees
        // the older install time.
        LocalSpUtils.installTime = System.currentTimeMillis() - 2 * 3600_000L
        d.tap("急救知识")
        assertTrue(d.describe(), d.current is JiJiuActivity)
        assertTrue(d.runUntil { child(R.id.bannerLayout) == 1 })
    }

    @Test
    @Config(shadows = [LaunchEvents::class])
    fun attributionAndIdsOnDayStart() {
        val before = System.currentTimeMillis()
        toMain(12)
        // The attribution request body the server last received, parsed as JSON.
        val body = JsonParser.parseString(server.lastAttribution()).asJsonObject
        assertEquals("android", body["platform"].asString)
        assertEquals("5e1f0a2b3c4d5e6f", body["android_id"].asString)
        assertEquals("com.valvalin.baibian", body["package_name"].asString)
        // The active time must fall no earlier than the start of this test.
        assertTrue(body["customer_active_time"].asLong >= before)
        assertTrue(LocalSpUtils.openTTad)
        assertEquals(1, LaunchEvents.sent)
        // The oaid stored here is the one the test setup supplies; the Android ID stored must
        // equal the value written in start().
        assertEquals("12345678", LocalSpUtils.oaid)
        assertEquals("5e1f0a2b3c4d5e6f", LocalSpUtils.androidID)
    }

    @Test
    fun attributionFailureStillStarts() {
        // The system property sends attribution to a path that fails; the finally block points the
        // app back at the server, so later tests are unaffected.
        System.setProperty("baibian.attribution.url", server.baseUrl() + "no-such-host-path")
        try {
            toMain(12)
            // A failed attribution leaves openTTad false, yet the app still reaches the main page.
            assertFalse(LocalSpUtils.openTTad)
        } finally {
            server.pointAppHere()
        }
    }

    /** No splash ad to fill the slot: the SDK reports a failed load. */
    @Implements(TTAdNative::class)
    class NoSplashFill {
        @Implementation
        fun loadSplashAd(slot: AdSlot, listener: TTAdNative.CSJSplashAdListener, timeoutMs: Int) {
            // Reports the failure at once and through the listener, as a real load would.
            listener.onSplashLoadFail(CSJAdError(20001, "no fill"))
        }
    }

    /** Counts the launch events the app sends through BDConvert (the plain stand-in drops them). */
    @Implements(BDConvert::class)
    class LaunchEvents {
        companion object {
            /**
             * A static count of launch events; the attribution test expects exactly one.
             */
            var sent = 0

            @JvmStatic
            @Implementation
            fun sendLaunchEvent(context: Context) {
                sent++
            }
        }
    }
}
