/*
 * End-to-end Robolectric tests of the account features reached from the 我的 tab, driven through
 * AppDriver against the local test server: SMS login, profile and logout, account closure,
 * feedback, about page, customer service and version check. Before each test, the local hour is
 * pinned to noon, the server's latest version is set to the values at which the app reports it is
 * up to date, and the app is started at WelcomeActivity, consent is tapped and the 我的 tab is
 * opened. toast() reads the latest toast from either of two layouts, and logIn completes a login
 * through AppDriver.fillLogin.
 */
package com.valvalin.baibian

import android.widget.EditText
import com.valvalin.baibian.login_ui.LoginActivity
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.baibian.other_ui.about.AboutUsActivity
import com.valvalin.baibian.other_ui.feedback.FeedbackActivity
import com.valvalin.baibian.other_ui.user.UserEditActivity
import com.valvalin.baibian.welcome_ui.WelcomeActivity
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.web_view.ThirdWebviewOfAgentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** B1–B9, A4: account jobs from 我的, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server get() = AppDriver.server

    @Before
    fun toMePage() {
        // Noon keeps the app out of the 22:00 ad mode that AdsTest uses.
        AppDriver.pinLocalHour(12)
        // These are the values at which versionCheck first finds the app up to date, so no update
        // dialog interrupts the tests.
        server.setLatestVersion(64, 1)
        AppDriver.start(WelcomeActivity::class.java)
        AppDriver.tap("同意")
        AppDriver.runUntil { AppDriver.current is AppHMainActivity }
        AppDriver.tap("我的")
    }

    private fun edit(id: Int, text: String) = AppDriver.current.findViewById<EditText>(id).setText(text)

    /** The latest toast's text: the library's own toast view, or utilcode's (android:id/message). */
    private fun toast(): String = ShadowToast.getLatestToast()?.view?.let {
        (it.findViewById<android.widget.TextView>(com.alveren.lib_framework.R.id.tv_message_val)
            ?: it.findViewById(android.R.id.message))?.text?.toString()
    } ?: ""

    private fun logIn(mobile: String) {
        AppDriver.tap("登录更精彩")
        AppDriver.fillLogin(mobile)
        // Login is complete once the main page shows 用户 followed by the last four digits of the
        // number.
        AppDriver.runUntil { AppDriver.current is AppHMainActivity && "用户" + mobile.takeLast(4) in AppDriver.texts() }
    }

    @Test
    fun logInWithSmsCode() {
        AppDriver.tap("登录更精彩")
        assertTrue(AppDriver.current is LoginActivity)
        // Ten digits: the server must record no SMS code for this number.
        edit(R.id.phoneNumberEt, "1380000111")
        AppDriver.tap("获取验证码")
        assertEquals(null, server.smsCode("1380000111"))
        edit(R.id.phoneNumberEt, "13800001111")
        AppDriver.tap("获取验证码")
        assertTrue(AppDriver.runUntil { server.smsCode("13800001111") != null })
        assertTrue(AppDriver.texts().any { it.startsWith("重新获取(") })
        // Picks a code that differs from the server's: 000000, or 111111 if 000000 happens to be
        // the real code.
        edit(R.id.verificatonCodeEt, "000000".takeIf { it != server.smsCode("13800001111") } ?: "111111")
        AppDriver.tap("登录")
        // Without the agreement checkbox ticked, login stops at a toast before any request is
        // made.
        assertEquals("请先勾选同意《隐私政策》和《用户协议》,才能使用本APP", toast())
        AppDriver.current.findViewById<android.widget.CheckBox>(R.id.checkXieyi).isChecked = true
        AppDriver.tap("登录")
        assertTrue(AppDriver.runUntil { toast() == "验证码错误" })
        // A wrong code must leave nothing stored.
        assertFalse(LocalSpUtils.isLogined())
        edit(R.id.verificatonCodeEt, server.smsCode("13800001111")!!)
        AppDriver.tap("登录")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { AppDriver.current is AppHMainActivity && "用户1111" in AppDriver.texts() })
        assertEquals("13800001111", LocalSpUtils.mobile)
        // The stored token must be one that the server issued.
        assertTrue(server.knowsToken(LocalSpUtils.token))
    }

    @Test
    fun profileThenLogOut() {
        logIn("13800002222")
        AppDriver.tap("用户2222")
        assertTrue(AppDriver.current is UserEditActivity)
        AppDriver.current.finish()
        AppDriver.run(500)
        // Read before logging out, so the server can be checked for revoking it.
        val token = LocalSpUtils.token
        AppDriver.tap("退出登录")
        AppDriver.tap("确定")
        assertTrue(AppDriver.runUntil { "登录更精彩" in AppDriver.texts() })
        assertFalse(server.knowsToken(token))
    }

    @Test
    fun closeAccount() {
        logIn("13800003333")
        val token = LocalSpUtils.token
        AppDriver.tap("用户3333")
        AppDriver.tap("注销账号")
        AppDriver.tap("确定注销")
        assertTrue(AppDriver.runUntil { AppDriver.texts().any { it.contains("7个工作日内") } })
        // Both the local login and the server's token are gone before the notice is dismissed.
        assertFalse(LocalSpUtils.isLogined())
        assertFalse(server.knowsToken(token))
        AppDriver.tap("确定")
        assertTrue(AppDriver.runUntil { AppDriver.current is AppHMainActivity && "登录更精彩" in AppDriver.texts() })
    }

    @Test
    fun sendFeedback() {
        logIn("13800004444")
        AppDriver.tap("意见反馈")
        assertTrue(AppDriver.current is FeedbackActivity)
        AppDriver.tap("提交")
        // Content is checked first, then the contact number, and submission goes through only once
        // both are filled.
        assertEquals("请填写您的意见反馈内容", toast())
        edit(R.id.contentEt, "希望增加更多特效")
        AppDriver.tap("提交")
        assertEquals("请留下您的联系方式", toast())
        edit(R.id.phoneEt, "13800004444")
        AppDriver.tap("提交")
        assertTrue(AppDriver.runUntil { AppDriver.current is AppHMainActivity })
        // The server keeps the submitted feedback fields; the newest entry must carry the typed
        // content.
        assertEquals("希望增加更多特效", server.feedbacks().last()["content"])
    }

    @Test
    fun aboutUsOpensAgreements() {
        AppDriver.tap("关于我们")
        assertTrue(AppDriver.describe(), AppDriver.current is AboutUsActivity)
        assertTrue(AppDriver.texts().containsAll(listOf("模型名称", "青禾人脸融合算法")))
        AppDriver.tap("用户协议")
        assertTrue(AppDriver.current is ThirdWebviewOfAgentActivity)
        // The agreement page receives its address in the redirectUrl extra, built from the
        // server's base URL.
        assertEquals(server.baseUrl() + "html/user.html", AppDriver.current.intent.getStringExtra("redirectUrl"))
    }

    @Test
    fun customerServiceWithoutWeChat() {
        AppDriver.tap("联系客服")
        // A one-second limit; the main activity must still be current afterwards, because nothing
        // else gets opened.
        assertTrue(AppDriver.runUntil(1000) { toast() == "正在为您打开微信客服..." })
        assertTrue(AppDriver.current is AppHMainActivity)
    }

    @Test
    fun versionCheck() {
        AppDriver.tap("版本升级")
        assertTrue(AppDriver.runUntil { "您已经是最新版本啦" in AppDriver.texts() })
        AppDriver.tap("确定")
        // A higher version on the server makes the next check offer an update.
        server.setLatestVersion(65, 1)
        AppDriver.tap("版本升级")
        assertTrue(AppDriver.runUntil { "立即更新" in AppDriver.texts() })
        AppDriver.tap("立即更新")
        // Once downloaded, the apk is handed to the system's installer.
        assertTrue(AppDriver.runUntil(15000) { AppDriver.handedOff.isNotEmpty() })
        // Exactly one intent was handed off after the download.
        val install = AppDriver.handedOff.single()
        val apk = java.io.File(com.valvalin.baibian.app_config.AppDirConfig.appSdcardDownloadWithApk())
        assertEquals(android.content.Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The data URI must be the same one UriUtils builds for the downloaded apk path.
        assertEquals(com.blankj.utilcode.util.UriUtils.file2Uri(apk), install.data)
    }
}
