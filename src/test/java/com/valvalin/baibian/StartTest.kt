/*
 * Starts the app from its welcome screen with the hour pinned to noon, then walks consent, splash
 * and the main tabs. The @Before fixes the hour and server state before any activity starts. The
 * test checks that consent leads to AppHMainActivity under MyApplication and that the banner pager
 * lays out pages on both sides. It also checks that each tab shows one of its own texts without
 * leaving the main activity.
 */
package com.valvalin.baibian

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.baibian.welcome_ui.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A2/A3: the app starts as the manifest joins it, through consent and splash to the four tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun dayTimeNoUpdate() {
        AppDriver.pinLocalHour(12)
        AppDriver.server.setLatestVersion(64, 1)
    }

    @Test
    fun consentThenSplashThenFourTabs() {
        AppDriver.start(WelcomeActivity::class.java)
        assertTrue(AppDriver.describe(), AppDriver.texts().contains("同意"))
        AppDriver.tap("同意")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { AppDriver.current is AppHMainActivity })
        // Confirms Robolectric built the application class the manifest names.
        assertTrue(org.robolectric.RuntimeEnvironment.getApplication() is MyApplication)
        assertTrue(AppDriver.describe(), AppDriver.runUntil { AppDriver.texts().containsAll(listOf("首页", "魔法头像", "发现", "我的", "开通VIP")) })
        // Two banners by day: the shown page and both its neighbours have a view each.
        val pager = AppDriver.current.findViewById<ViewPager>(R.id.bannerViewPager)
        // Two indicator dots stand for two banners at noon.
        assertTrue(AppDriver.runUntil { AppDriver.current.findViewById<ViewGroup>(R.id.hpIndicator).childCount == 2 })
        pager.setCurrentItem(pager.currentItem + 1, false)
        AppDriver.run(100)
        val lefts = (0 until pager.childCount).map { pager.getChildAt(it).left }
        // Both neighbours sit one page width to each side. This holds only if the pager offers
        // more pages than the two dots.
        assertTrue(lefts.containsAll(listOf(pager.scrollX - pager.width, pager.scrollX, pager.scrollX + pager.width)))
        AppDriver.tap("我的")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { "登录更精彩" in AppDriver.texts() })
        AppDriver.tap("发现")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { "养老金测算" in AppDriver.texts() })
        AppDriver.tap("魔法头像")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { "制作" in AppDriver.texts() })
        // Switching tabs never leaves the main activity.
        assertEquals(AppHMainActivity::class.java, AppDriver.current.javaClass)
    }
}
