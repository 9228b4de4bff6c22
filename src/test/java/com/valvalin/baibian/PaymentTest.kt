/*
 * Tests buying on the purchase pages. Before each test, the local hour is pinned to 12, outside
 * the ad window, and the app is taken to the main screen. Each test logs in with its own mobile
 * number, so the server's orders and pay queries can be filtered per test. WeChat's answers are
 * fed by building WXPayEntryActivity and calling its onResp. Alipay runs its real PayTask and
 * answers unpaid. An order turns paid only through server.markPaid. toast() reads the app's custom
 * toast view and falls back to the plain toast text.
 */
package com.valvalin.baibian

import android.widget.CheckBox
import android.widget.TextView
import com.valvalin.baibian.login_ui.LoginActivity
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.baibian.pay_ui.buy_mofa.PayForMofaActivity
import com.valvalin.baibian.pay_ui.buy_vip.PayForVipActivity
import com.valvalin.baibian.pay_ui.buy_x.PayForXmodeActivity
import com.alveren.http.data.response.QueryPay_ProductVO
import com.valvalin.baibian.welcome_ui.WelcomeActivity
import com.valvalin.baibian.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** I1–I5, C3, B2: buying from 开通VIP and on the purchase pages, against the stand-in backend; only the test marks an order paid. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {
    private val server get() = AppDriver.server

    @Before
    fun toMainPage() {
        // Noon lies outside the 21–08 window, so no ad mode.
        AppDriver.pinLocalHour(12)
        server.setLatestVersion(64, 1)
        AppDriver.start(WelcomeActivity::class.java)
        tap("同意")
        AppDriver.runUntil { AppDriver.current is AppHMainActivity }
    }

    /**
     * Reads the lib_framework toast's text view first, then the plain toast text. It returns ""
     * when there is no toast, so assertEquals compares against an empty string rather than null.
     */
    private fun toast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(
        com.alveren.lib_framework.R.id.tv_message_val)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() ?: ""

    private fun tap(text: String) = AppDriver.tap(text)

    /**
     * After login, waits for the main screen to show "用户" plus the last four digits (13900005001
     * gives 用户5001), then returns to 首页 so that 开通VIP is visible.
     */
    private fun logIn(mobile: String) {
        tap("我的")
        tap("登录更精彩")
        AppDriver.fillLogin(mobile)
        AppDriver.runUntil { AppDriver.current is AppHMainActivity && "用户" + mobile.takeLast(4) in AppDriver.texts() }
        tap("首页")
    }

    /** Logs in from 我的, then opens the purchase page from 首页's 开通VIP. */
    private fun vipPage(mobile: String): PayForXmodeActivity {
        logIn(mobile)
        tap("开通VIP")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { AppDriver.current is PayForXmodeActivity })
        return AppDriver.current as PayForXmodeActivity
    }

    /**
     * Builds a WXPayEntryActivity outside AppDriver's stack and hands a PayResp with the given
     * code straight to onResp, as WeChat's callback would. AppDriver.current stays on the pay
     * page. run(300) lets the page react with a toast or by finishing.
     */
    private fun weChatAnswers(code: Int) {
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java).setup()
        entry.get().onResp(PayResp().apply { errCode = code })
        entry.pause().stop().destroy()
        AppDriver.run(300)
    }

    /** C3, I1, I2: 开通VIP asks order/queryPayInfo (99); the page shows the stand-in's products and comments; agreement and pay-way rules. */
    @Test
    fun vipButtonOpensPurchasePage() {
        val page = vipPage("13900005001")
        // The query carries the mobile, type "99" and an empty materialId.
        assertEquals(mapOf("mobile" to "13900005001", "type" to "99", "materialId" to ""), server.payQueries().last())
        val texts = AppDriver.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("单月会员", "30天无限制作", "支付宝专享", "19.9", "39.9",
            "单次制作", "微信支付", "9.9", "连续包月", "15", "用户评价", "小鹿")))
        assertTrue(texts.any { it.startsWith("效果惊艳 照片变卡通") })
        val agreement = page.findViewById<CheckBox>(R.id.checkXieyi)
        assertEquals("同意《会员协议》。开通即表示同意《会员服务协议》", page.findViewById<TextView>(R.id.xyTipsTv).text.toString())
        assertTrue(agreement.isChecked)
        // With the agreement unticked, 支付 must only toast and create no order.
        agreement.isChecked = false
        tap("支付")
        assertEquals("请确认同意会员协议，再进行购买", toast())
        // Choosing the auto-renew product ticks the agreement again and ends the tip with the
        // renewal clause.
        tap("连续包月")
        assertTrue(agreement.isChecked)
        assertTrue(page.findViewById<TextView>(R.id.xyTipsTv).text.endsWith("到期自动续费"))
        tap("支付")
        assertTrue(AppDriver.texts().containsAll(listOf("开通连续包月", "15.0元", "支付宝支付", "微信支付")))
        tap("立即支付")
        // The pay-way dialog needs a choice before 立即支付 orders anything.
        assertEquals("亲，请先选择支付方式哦...", toast())
        // None of the refusals above reached order creation.
        assertTrue(server.orders().none { it["mobile"] == "13900005001" })
    }

    /** I3: an Alipay-only product orders at once; the real PayTask (no Alipay app) answers unpaid: a toast, the page stays. */
    @Test
    fun alipayUnpaidStaysOnPage() {
        vipPage("13900005002")
        // Reset, so the count below only sees toasts from this payment.
        ShadowToast.reset()
        tap("支付")
        // PayTask answers off the main thread, hence the longer wait.
        assertTrue(AppDriver.runUntil(15000) { ShadowToast.shownToastCount() > 0 })
        val order = server.orders().last()
        assertEquals(listOf("13900005002", "alipay", "prod_month", "0"), listOf(order["mobile"], order["payMethod"], order["productId"], order["paid"]))
        assertTrue(AppDriver.describe(), AppDriver.current is PayForXmodeActivity)
    }

    /** I4: WeChat chosen in the pay-way dialog orders and calls wxPay; WeChat's answers via WXPayEntryActivity: cancel, error, then paid returns the orderId. */
    @Test
    fun weChatPayResults() {
        val page = vipPage("13900005003")
        tap("连续包月")
        tap("支付")
        tap("微信支付")
        tap("立即支付")
        assertTrue(AppDriver.runUntil { server.orders().any { it["mobile"] == "13900005003" } })
        val order = server.orders().last()
        // The auto-renew product orders through WeChat with orderType "1", and the order is still
        // unpaid.
        assertEquals(listOf("wxpay", "prod_auto", "1", "0"), listOf(order["payMethod"], order["productId"], order["orderType"], order["paid"]))
        assertTrue(AppDriver.current is PayForXmodeActivity)
        // A receiver for ACTION_REFRESH_WXAPP is registered with the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.intentFilter.hasAction(ConstantsAPI.ACTION_REFRESH_WXAPP) })
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("支付取消", toast())
        weChatAnswers(BaseResp.ErrCode.ERR_COMM)
        assertEquals("支付失败", toast())
        assertTrue(AppDriver.current is PayForXmodeActivity)
        // Paid before the ERR_OK answer, so the app's check finds the order paid. The page then
        // finishes with the orderId, and follow() pops it back to the main screen.
        server.markPaid("13900005003")
        weChatAnswers(BaseResp.ErrCode.ERR_OK)
        // The page has finished, but its shadow still holds the result intent it set.
        assertEquals(order["orderId"], shadowOf(page).resultIntent.getStringExtra("orderId"))
        assertTrue(AppDriver.current is AppHMainActivity)
    }

    /** I5: the VIP and magic-avatar pages, opened by their own startThisActForReslut, list the products and pay through order/createOrder and Alipay. */
    @Test
    fun vipAndMofaPagesPay() {
        val page = vipPage("13900005005")
        // Reuses the products the VIP page was started with, to open the two other pages.
        val products = page.intent.getParcelableArrayListExtra<QueryPay_ProductVO>("productList")!!
        // Back to the main screen, so both starts below come from there.
        page.onBackPressed()
        AppDriver.run(300)
        val starts = listOf<(android.app.Activity) -> Unit>({ PayForVipActivity.startThisActForReslut(it, products) },
            { PayForMofaActivity.startThisActForReslut(it, products) })
        for (start in starts) {
            start(AppDriver.current)
            AppDriver.run(300)
            val payPage = AppDriver.current
            assertTrue(AppDriver.describe(), AppDriver.texts().containsAll(listOf("单月会员", "30天无限制作", "支付宝专享", "19.9", "39.9", "15.0")))
            tap("支付")
            // Paying before a product is picked only toasts.
            assertEquals("亲，请先选择一个套餐吧...", toast())
            ShadowToast.reset()
            tap("单月会员")
            tap("支付")
            tap("支付宝支付")
            tap("立即支付")
            assertTrue(AppDriver.runUntil(15000) { ShadowToast.shownToastCount() > 0 })
            val order = server.orders().last()
            assertEquals(listOf("13900005005", "alipay", "prod_month", "0"), listOf(order["mobile"], order["payMethod"], order["productId"], order["paid"]))
            // `===` checks that the very same page is still on top after the unpaid answer.
            assertTrue(AppDriver.describe(), AppDriver.current === payPage)
            payPage.onBackPressed()
            AppDriver.run(300)
        }
        // One order per page, both for this mobile.
        assertEquals(2, server.orders().count { it["mobile"] == "13900005005" })
    }

    /** B2: logged out, 开通VIP goes through LoginActivity, then on to the purchase page. */
    @Test
    fun vipButtonLoggedOutLogsInFirst() {
        tap("开通VIP")
        // Logged out, so 开通VIP goes straight to LoginActivity.
        assertTrue(AppDriver.current is LoginActivity)
        AppDriver.fillLogin("13900005004")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { AppDriver.current is PayForXmodeActivity })
    }
}
