/*
 * Drives the app under Robolectric through the five reading screens and the AI request helper.
 * ReadingsSteps holds the shared moves: openApp pins the hour and walks past consent, click and
 * pick run the main looper afterwards, and toast reads whichever toast view appeared. Each reading
 * test fills its form and checks the validation toast for the field left empty. It then lands on
 * its result activity, waits for the first item's answer and rebuilds the screen to check nothing
 * is asked twice. The two AI tests call AiRequstUtils directly and count the JSON bodies the test
 * server received.
 */
package com.valvalin.baibian

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alveren.http.ai.AiRequstUtils
import com.alveren.pick_view.PickerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultAdapter
import com.valvalin.baibian.ce_suan_ui.cs1_xingming.result.XingMingCsResultActivity
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.HeHunCsResultActivity
import com.valvalin.baibian.ce_suan_ui.cs3_shengchen.result.ShengChenCsResultActivity
import com.valvalin.baibian.ce_suan_ui.cs4_yinyuan.resut.YinYuanCsResultActivity
import com.valvalin.baibian.ce_suan_ui.cs5_liunian.resut.LiuNIanCsResultActivity
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.baibian.welcome_ui.WelcomeActivity
import com.valvalin.baibian.ReadingsSteps.act
import com.valvalin.baibian.ReadingsSteps.click
import com.valvalin.baibian.ReadingsSteps.openApp
import com.valvalin.baibian.ReadingsSteps.pick
import com.valvalin.baibian.ReadingsSteps.toast
import com.valvalin.baibian.ReadingsSteps.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Steps shared by ReadingsTest and ToolBoxTest. */
internal object ReadingsSteps {
    /** Starts the app at [hour] (22 = ad mode), through consent to the main tabs, then taps [taps]. */
    fun openApp(hour: Int, vararg taps: String) {
        // The hour decides the flow: 22 leads to the ad-gated screens and 12 to the tool box. It
        // is pinned before start so it holds from the first screen.
        AppDriver.pinLocalHour(hour)
        AppDriver.server.setLatestVersion(64, 1)
        AppDriver.start(WelcomeActivity::class.java)
        AppDriver.tap("同意")
        // Every tap in taps needs the main tabs, so this wait must come first.
        AppDriver.runUntil { AppDriver.current is AppHMainActivity }
        taps.forEach { AppDriver.tap(it) }
    }

    /**
     * Read anew on each use, so it follows navigation and recreation to whatever activity is on
     * top.
     */
    val act: Activity get() = AppDriver.current

    /**
     * Runs the looper 300 ms after the click so posted work, such as a dialog opening or a new
     * activity starting, has settled before the next step.
     */
    fun click(id: Int) { act.findViewById<View>(id).performClick(); AppDriver.run(300) }

    /**
     * Unlike click, this sets the text without running the looper.
     */
    fun type(id: Int, text: String) = act.findViewById<EditText>(id).setText(text)

    /** The latest toast's text: MyToastUtil's own view, utilcode's ToastUtils view (android:id/message) or a plain toast. */
    fun toast(): String = ShadowToast.getLatestToast()?.view?.let {
        // The custom message view is tried first, then the standard message id. If the toast has
        // no view, or neither id is found, the toast's plain text is used, and an empty string
        // when no toast was shown.
        it.findViewById<TextView>(com.alveren.lib_framework.R.id.tv_message_val) ?: it.findViewById(android.R.id.message)
    }?.text?.toString() ?: ShadowToast.getTextOfLatestToast() ?: ""

    /** Opens a pick_view dialog by clicking [field], turns its wheels (in screen order) to [positions], taps its done. */
    fun pick(field: Int, vararg positions: Int) {
        click(field)
        // The field click must have opened a dialog, or this throws at once.
        val dialog = AppDriver.dialog!!
        val wheels = ArrayList<PickerView>()
        // The walk is depth-first, so wheels are gathered in child order. A position given beyond
        // the last wheel fails with an index error.
        fun walk(v: View) { if (v is PickerView) wheels.add(v) else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(dialog.window!!.decorView)
        // These are wheel indexes, not values: pickBirth turns 1990-5-20 8:30 into 90, 4, 19, 8,
        // 30.
        positions.forEachIndexed { i, p -> wheels[i].setSelectedItemPosition(p) }
        // Done is looked up in the dialog, which has its own window, not in the activity.
        dialog.findViewById<View>(com.alveren.lib_framework.R.id.done).performClick()
        AppDriver.run(300)
    }
}

/** F1–F6: the five readings from their input screens, and the AI call they rest on. */
@RunWith(RobolectricTestRunner::class)
class ReadingsTest {
    /**
     * Maps a date to wheel indexes. Years count from 1900, months and days from 1, and hours and
     * minutes from 0, so 1992-11-3 23:5 becomes 92, 10, 2, 23, 5.
     */
    private fun pickBirth(field: Int, y: Int, m: Int, d: Int, h: Int, min: Int) = pick(field, y - 1900, m - 1, d - 1, h, min)

    /**
     * Null while the list has no view holder for that position.
     */
    private fun item(pos: Int): View? =
        act.findViewById<RecyclerView>(R.id.resultRecyclerView).findViewHolderForAdapterPosition(pos)?.itemView

    /**
     * An empty string means no answer yet, whether the row, its text view or the text is missing.
     */
    private fun answer(pos: Int) = item(pos)?.findViewById<TextView>(R.id.retText)?.text?.toString() ?: ""

    /** Item [pos] holds the stand-in AI's answer to its prompt, which carries [given]; lock gone, loading stopped. */
    private fun assertAnswered(pos: Int, vararg given: String) {
        // The expected answer is 【回答】 followed by the prompt, so each given value must appear in
        // it. describe() becomes the failure message if the answer never comes.
        assertTrue(AppDriver.describe(), AppDriver.runUntil { answer(pos).startsWith("【回答】") })
        given.forEach { assertTrue(answer(pos), it in answer(pos)) }
        assertEquals(View.GONE, item(pos)!!.findViewById<View>(R.id.lockImg).visibility)
        assertEquals(View.GONE, act.findViewById<View>(R.id.loadingAnim2Layout).visibility)
        // A stopped spinner keeps the same rotation across 300 ms, while a running animation would
        // change it.
        val spin = act.findViewById<View>(R.id.loadingAnim1).rotation
        AppDriver.run(300)
        assertEquals(spin, act.findViewById<View>(R.id.loadingAnim1).rotation)
    }

    /** The phone turns and the screen is rebuilt: the same [rows], the first answer kept and not asked again. */
    private fun turnPhone(rows: Int) {
        val first = answer(0)
        // The count is taken before recreate, so a request sent while the screen is rebuilt also
        // fails the check.
        val asked = AppDriver.server.aiRequests().size
        AppDriver.recreate()
        assertEquals(rows, act.findViewById<RecyclerView>(R.id.resultRecyclerView).adapter!!.itemCount)
        assertEquals(first, answer(0))
        assertFalse(AppDriver.runUntil(1500) { AppDriver.server.aiRequests().size > asked })
    }

    /** The reward video plays over the screen and is closed (the Pangle stand-in shows no screen of its own). */
    private fun watchAd() {
        // A bare Activity covers the result screen and is then finished, so the result screen is
        // paused and resumed.
        act.startActivity(Intent(act, Activity::class.java))
        AppDriver.run(300)
        act.finish()
        AppDriver.run(300)
    }

    @Test
    fun nameMatchFromCeSuanWithRewardGate() {
        // Hour 22 gives the ad-gated flow, and the first tap on start with every field empty
        // reports the boy's name.
        openApp(22, "发现", "关闭", "姓名配对")
        AppDriver.tap("开始配对")
        assertEquals("请输入男生姓名", toast())
        type(R.id.boyNameEt, "张三")
        pickBirth(R.id.boyBirthdayEt, 1990, 5, 20, 8, 30)
        type(R.id.girlNameEt, "李四")
        pickBirth(R.id.girlBirthdayEt, 1992, 11, 3, 23, 5)
        AppDriver.tap("开始配对")
        assertTrue(AppDriver.describe(), act is XingMingCsResultActivity)
        // Dates reach the prompt without zero padding, for example 1992-11-3 23:5.
        assertAnswered(0, "张三", "1990-5-20 8:30", "李四", "1992-11-3 23:5")
        item(1)!!.performClick()
        AppDriver.run(1000)
        // In ad mode the second question stays unanswered even after a second, until the ad has
        // been watched.
        assertEquals("", answer(1))
        watchAd()
        assertAnswered(1, "恋爱基础", "张三", "李四")
        turnPhone(5)
    }

    @Test
    fun marriageFromToolBoxNoAdGate() {
        // At hour 12 the 发现 tab is the tool box, and its second question is answered on tap with
        // no ad.
        openApp(12, "发现", "婚前合婚")
        type(R.id.boyNameEt, "王五")
        pickBirth(R.id.boyBirthdayEt, 1988, 1, 31, 0, 0)
        type(R.id.girlNameEt, "赵六")
        AppDriver.tap("开始合婚")
        // Every field but the girl's birth date is filled, so the toast names that field.
        assertEquals("请输入女生生辰", toast())
        pickBirth(R.id.girlBirthdayEt, 1990, 2, 28, 12, 59)
        AppDriver.tap("开始合婚")
        assertTrue(AppDriver.describe(), act is HeHunCsResultActivity)
        assertAnswered(0, "王五", "1988-1-31 0:0", "赵六", "1990-2-28 12:59")
        item(1)!!.performClick()
        assertAnswered(1, "恋爱性格", "王五")
        // A row's view reused for a question not yet answered shows no answer.
        val list = act.findViewById<RecyclerView>(R.id.resultRecyclerView)
        val row = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
        (list.adapter as CsResultAdapter).run {
            // Binding row 0's holder to unanswered position 2 must clear the old answer text.
            // Binding it back to 0 restores the first answer, which turnPhone reads next.
            bindViewHolder(row, 2)
            assertEquals("", row.getView<TextView>(R.id.retText).text.toString())
            bindViewHolder(row, 0)
        }
        turnPhone(5)
    }

    @Test
    fun lifeReading() {
        openApp(22, "发现", "关闭", "生辰测算")
        type(R.id.personNameEt, "孙七")
        pickBirth(R.id.personBirthdayEt, 1985, 7, 7, 7, 7)
        // Name and date are filled but no gender is chosen, so the toast asks for the gender.
        click(R.id.comfirmBtn)
        assertEquals("请选择性别", toast())
        AppDriver.tap("男")
        click(R.id.comfirmBtn)
        assertTrue(AppDriver.describe(), act is ShengChenCsResultActivity)
        // The chosen gender is part of the prompt as well.
        assertAnswered(0, "孙七", "男", "1985-7-7 7:7")
        turnPhone(6)
    }

    @Test
    fun partnerReadingFromToolBox() {
        openApp(12, "发现", "桃花指数")
        type(R.id.personNameEt, "周八")
        AppDriver.tap("女")
        click(R.id.comfirmBtn)
        // Name and gender are set but the date is not, so the toast asks for the birth date.
        assertEquals("请输入您的生辰", toast())
        pickBirth(R.id.personBirthdayEt, 2000, 12, 1, 18, 45)
        click(R.id.comfirmBtn)
        assertTrue(AppDriver.describe(), act is YinYuanCsResultActivity)
        assertAnswered(0, "周八", "女", "2000-12-1 18:45")
        turnPhone(6)
    }

    @Test
    fun tenYearLuck() {
        openApp(22, "发现", "关闭", "十年大运")
        // Confirming an empty form reports the name first.
        click(R.id.comfirmBtn)
        assertEquals("请输入您的姓名", toast())
        type(R.id.personNameEt, "吴九")
        AppDriver.tap("女")
        pickBirth(R.id.personBirthdayEt, 1979, 4, 15, 3, 20)
        click(R.id.comfirmBtn)
        assertTrue(AppDriver.describe(), act is LiuNIanCsResultActivity)
        assertAnswered(0, "吴九", "女", "1979-4-15 3:20")
        turnPhone(5)
    }

    @Test
    fun aiCallSendsOnlyTheLastOfQuickQuestions() {
        val server = AppDriver.server
        val ai = AiRequstUtils.getInstance(RuntimeEnvironment.getApplication())
        val got = CopyOnWriteArrayList<String>()
        // Counting from here ignores requests already on the shared server.
        val before = server.aiRequests().size
        ai.sendPostRequest("问题甲") { got.add("甲:$it") }
        AppDriver.run(200)
        // Only 200 ms pass before this call, and the test expects 问题甲 never to reach the server,
        // so a pending call is replaced by a newer one.
        ai.sendPostRequest("问题乙") { got.add("乙:$it") }
        // This repeats a prompt that is still pending. Only the earlier callback (乙) is expected
        // to fire and the later one (丙) never.
        ai.sendPostRequest("问题乙") { got.add("丙:$it") }
        assertTrue(AppDriver.runUntil { got.isNotEmpty() })
        // The extra second gives any late callback time to show up in got.
        AppDriver.run(1000)
        assertEquals(listOf("乙:【回答】问题乙……"), got)
        val sent = server.aiRequests().drop(before).map { com.google.gson.JsonParser.parseString(it).asJsonObject }
        assertEquals(1, sent.size)
        // The body names the qwen-turbo model and sends the prompt as a single user message.
        assertEquals("qwen-turbo", sent[0]["model"].asString)
        assertEquals("""[{"role":"user","content":"问题乙"}]""", sent[0]["messages"].toString())
    }

    @Test
    fun aiCallAfterAFailureWhileAnotherIsInFlightAndWithoutACallback() {
        // Clears the private singleton through reflection so each fresh() builds a new
        // AiRequstUtils with no pending state.
        val instance = AiRequstUtils::class.java.getDeclaredField("instance").apply { isAccessible = true }
        fun fresh(): AiRequstUtils { instance.set(null, null); return AiRequstUtils.getInstance(RuntimeEnvironment.getApplication()) }
        val ai = fresh()
        val got = CopyOnWriteArrayList<String>()
        // The port is bound and released at once, so nothing listens there and the request fails.
        System.setProperty("baibian.ai.url", "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/")
        ai.sendPostRequest("问题戊") { got.add("戊:$it") }
        // The result is kept and asserted only after pointAppHere, so a failed wait still sends
        // the later calls, and later tests, to the test server.
        val heard = AppDriver.runUntil { got.isNotEmpty() }
        AppDriver.server.pointAppHere()
        assertTrue(heard)
        ai.sendPostRequest("问题戊") { got.add("戊:$it") }
        assertTrue(AppDriver.runUntil { got.size == 2 })
        // The failed call still invokes its callback, with an empty string, and a retry of the
        // same prompt then succeeds.
        assertEquals(listOf("戊:", "戊:【回答】问题戊……"), got)

        got.clear()
        ai.sendPostRequest("问题甲") { got.add("甲:$it") }
        // Idling 400 ms lets 问题甲 go out, so 问题乙 arrives while it is in flight. Both must then be
        // answered, in order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        ai.sendPostRequest("问题乙") { got.add("乙:$it") }
        // The reply comes on another thread, so real time passes here before the looper is run.
        val until = System.currentTimeMillis() + 5000
        while (got.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(10)
        assertTrue(AppDriver.runUntil { got.size == 2 })
        assertEquals(listOf("甲:【回答】问题甲……", "乙:【回答】问题乙……"), got)

        // sendPostRequest2 takes no callback, so the test checks only that its prompt reached the
        // server.
        fresh().sendPostRequest2("问题丁")
        assertTrue(AppDriver.runUntil { AppDriver.server.aiRequests().any { "问题丁" in it } })
    }
}
