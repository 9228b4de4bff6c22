package com.valvalin.baibian

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.TimeZone

/**
 * Plays the host's part for tests and the launcher: one stand-in server per JVM, activities started as Android
 * starts them (the next started intent is built, results go back to the caller), the main looper run as time passes,
 * and taps on visible texts as a user makes them.
 */
object AppDriver {
    /**
     * The server is started on first use and reused after that.
     */
    private val serverInstance by lazy { StandInServer.start().also { it.pointAppHere() } }

    /** This sandbox's stand-in server; the app is pointed at it on each use (each Robolectric sandbox has its own). */
    val server: StandInServer get() = serverInstance.also { it.pointAppHere() }

    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int)

    private val stack = ArrayList<Entry>()

    /** Intents handed to another app (no component of this app's own), in the order the app started them. */
    val handedOff = ArrayList<android.content.Intent>()

    /** Local hour pinned by time zone: picks ad mode (21–08) or not, as DateUtils.isInNightTime reads it. */
    fun pinLocalHour(hour: Int) {
        /**
         * Worked example: hour 22 at 03 UTC gives 19. That is above 14, so 24 is taken off, giving
         * -5, and the zone becomes GMT-05:00. Hour 2 at 20 UTC gives -18, which becomes +6.
         * Offsets are kept within -11..+14.
         */
        val utcHour = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(java.util.Calendar.HOUR_OF_DAY)
        var offset = hour - utcHour
        if (offset > 14) offset -= 24
        if (offset < -11) offset += 24
        /**
         * "%+03d" always writes a sign and two digits, for example "+06" or "-05".
         */
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    fun <T : Activity> start(cls: Class<T>): T {
        // The app is pointed here again if a test set a different API url.
        if (System.getProperty("baibian.api.url") != serverInstance.apiUrl()) serverInstance.pointAppHere()
        // Activities left from an earlier test are dropped here, not destroyed.
        stack.clear()
        handedOff.clear()
        // A fresh process: the app's singletons from an earlier test are gone.
        com.alveren.common.sp.SPHelp::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
        com.alveren.http.data.cache.LocalSpUtils.Utils.mAppBaseDataBean = null
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as MutableMap<*, *>).clear()
        (android.view.animation.AnimationUtils::class.java.getDeclaredField("sAnimationState").apply { isAccessible = true }
            .get(null) as ThreadLocal<*>).remove()
        // The device's id, as a phone has one.
        val resolver = org.robolectric.RuntimeEnvironment.getApplication().contentResolver
        android.provider.Settings.Secure.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        android.provider.Settings.System.putString(resolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f")
        // setup() takes the activity through create, start and resume, up to visible.
        val controller = Robolectric.buildActivity(cls).setup()
        // A request code of -1 marks the root screen; nothing is returned to it.
        stack.add(Entry(controller, -1))
        run(300)
        return controller.get()
    }

    /**
     * This throws if no start has been made yet.
     */
    val current: Activity get() = stack.last().controller.get()

    /** The top screen is rebuilt as on a turn of the phone: its view models stay. */
    fun recreate() {
        stack.last().controller.recreate()
        run(300)
    }

    /** Runs the app for [ms] of its time, letting the stand-in answer in real time between steps. */
    fun run(ms: Long) {
        var left = ms
        while (left > 0) {
            // The app clock moves in 50 ms steps. The 15 ms real sleep lets the server thread
            // answer between steps. ms is rounded up to a multiple of 50, so run(120) runs for 150
            // ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(15)
            follow()
            left -= 50
        }
        // Runs tasks that are already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs until [done] holds (at most [maxMs] app time). */
    fun runUntil(maxMs: Long = 8000, done: () -> Boolean): Boolean {
        var left = maxMs
        // done is checked every 100 ms and once more at the end, so the result reflects the last
        // state.
        while (left > 0 && !done()) { run(100); left -= 100 }
        return done()
    }

    private fun follow() {
        while (stack.isNotEmpty()) {
            val top = stack.last()
            // Each recorded start is taken off the queue, so every intent is handled once.
            val next = shadowOf(top.controller.get()).nextStartedActivityForResult ?: break
            val component = next.intent.component
            // Implicit intents, or intents for other packages, are recorded and never started.
            if (component == null || component.packageName != top.controller.get().packageName) {
                handedOff.add(next.intent)
                continue
            }
            val cls = Class.forName(component.className).asSubclass(Activity::class.java)
            // The caller is paused and stopped before the new screen is built, as Android does.
            top.controller.pause().stop()
            stack.add(Entry(Robolectric.buildActivity(cls, next.intent).setup(), next.requestCode))
        }
        // The root screen is never popped, even when it is finishing.
        while (stack.size > 1 && stack.last().controller.get().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            val child = done.controller.get()
            done.controller.pause().stop().destroy()
            val parent = stack.last().controller
            // A result goes back only for a start with a request code of 0 or more.
            if (done.requestCode >= 0) {
                shadowOf(parent.get()).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
            }
            parent.restart().resume()
        }
    }

    /**
     * A dismissed dialog counts as none.
     */
    val dialog: Dialog? get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The showing dialog is searched first, so texts and taps go to it.
     */
    private fun root(): View = dialog?.window?.decorView ?: current.window.decorView

    fun texts(view: View = root()): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // A hidden view is skipped together with all its children.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return out
    }

    /** Taps the visible text (or the nearest clickable view holding it), in the dialog if one shows. */
    fun tap(text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (found != null || !v.isShown) return
            // The first exact match in depth-first order wins.
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root())
        var v = found ?: throw AssertionError("no visible \"$text\" in ${describe()}")
        // Climbs to the nearest clickable ancestor; if there is none, the topmost view is clicked.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        click(v)
    }

    /** Taps a view. A user's taps are some time apart (the app ignores taps within 400 ms of each other). */
    fun click(v: View) {
        // Waits until 450 ms of real time have passed since the last tap, beyond the app's 400 ms
        // window. Example: a tap 100 ms after the last one sleeps 350 ms first.
        Thread.sleep(maxOf(0L, lastTap + 450 - System.currentTimeMillis()))
        lastTap = System.currentTimeMillis()
        v.performClick()
        run(300)
    }

    private var lastTap = 0L

    /** On LoginActivity: types [mobile], asks for the SMS code, types the one the stand-in sent, agrees and taps 登录. */
    fun fillLogin(mobile: String) {
        current.findViewById<android.widget.EditText>(R.id.phoneNumberEt).setText(mobile)
        tap("获取验证码")
        if (!runUntil { server.smsCode(mobile) != null }) throw AssertionError("no SMS code for $mobile")
        current.findViewById<android.widget.EditText>(R.id.verificatonCodeEt).setText(server.smsCode(mobile))
        current.findViewById<android.widget.CheckBox>(R.id.checkXieyi).isChecked = true
        tap("登录")
    }

    fun describe(): String =
        "${current.javaClass.simpleName}${if (dialog != null) " + dialog" else ""}: ${texts()}"

    fun screenshot(file: File) {
        val view = root()
        // createBitmap rejects a size of zero, which an unlaid view has.
        val bitmap = Bitmap.createBitmap(maxOf(1, view.width), maxOf(1, view.height), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
