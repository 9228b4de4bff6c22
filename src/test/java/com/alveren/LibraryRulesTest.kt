/*
 * Robolectric tests that pin the shared helper library's behaviour: login storage, response
 * unwrapping, date, price and MD5 helpers, record files, downloads, photo cleanup, list and view
 * widgets, spans, dialogs, countdowns, update checks, permissions and uploads. The runner starts
 * BaseApp as the application, so every test runs after its setup. Tests that need a window share
 * one lazily built activity. runFor advances the paused main looper's clock. runUntil interleaves
 * looper steps with real sleeps, so that work on background threads can finish. Network tests use
 * the local server held by AppDriver, except the cut-off download, which opens its own socket.
 */
package com.alveren

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.alveren.banner_anim.BannerListBean
import com.alveren.banner_anim.BannerPagerWidget
import com.alveren.count_down.CountDownWidget
import com.alveren.my_span.MySpannableString
import com.alveren.my_span.MyVerticalImageSpan
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.web_view.ThirdWebviewOfAgentActivity
import com.alveren.widget.app_update.ApkUpdateWidget
import com.alveren.widget.app_update.AppUpdateParam
import com.alveren.widget.image_show.TwoImageMixDisplayView
import com.alveren.widget.my_dialog.MyDialogWidget
import com.alveren.common.DateUtils
import com.alveren.common.MD5Utils
import com.alveren.common.PriceUtils
import com.alveren.common.permission.AutoPermissionUtils
import com.alveren.common.permission.PermissionCheckWidget
import com.alveren.common.sp.FtLocalDataSaveTool
import com.alveren.http.HttpDownload
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.AppBaseDataBean
import com.alveren.http.data.response.CategoryBean
import com.alveren.http.data.response.SuCaiTypeBean
import com.alveren.http.net.BaseResp
import com.alveren.http.net.api.ApiService
import com.alveren.http.net.retrofit.HttpRetrofitFactory
import com.alveren.http.utils.dataConvert
import com.alveren.image_load.AtDownloadUtils
import com.alveren.image_pick.MyPhotoClean
import com.alveren.image_pick.SuperAdapter
import com.alveren.image_pick.clip2.ClipImageView
import com.alveren.lib_base.BaseApp
import com.alveren.lib_framework.R
import com.g_res.DirConst
import com.valvalin.baibian.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.time.Duration
import java.util.Date
import kotlin.concurrent.thread

/** The helper library's rules that the app's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class LibraryRulesTest {

    @Test
    fun loginStateIsStoredReadBackAndCleared() {
        // Starts from no stored login, so the true that follows can only come from saveLoginInfo.
        assertFalse(LocalSpUtils.isLogined())
        LocalSpUtils.Utils.saveLoginInfo("13800000000", "tk1")
        assertTrue(LocalSpUtils.isLogined())
        assertEquals("tk1", LocalSpUtils.token)
        // installTime is a plain read/write property; the value must round-trip exactly.
        LocalSpUtils.installTime = 1234L
        assertEquals(1234L, LocalSpUtils.installTime)
        // Clearing resets both the logged-in check and the mobile, which then reads back as an
        // empty string rather than null.
        LocalSpUtils.Utils.cleanLoginInfo()
        assertFalse(LocalSpUtils.isLogined())
        assertEquals("", LocalSpUtils.mobile)
    }

    @Test
    fun dataConvertPassesBodyOnSuccessToastsOnErrorAndLogsOutOnLoginNeeded() {
        // A success response hands back its body unchanged and raises no toast; both the extension
        // form and the plain function form of dataConvert are exercised.
        assertEquals("ok", BaseResp("", "ok", "00000000").dataConvert())
        assertNull(ShadowToast.getLatestToast())

        LocalSpUtils.Utils.saveLoginInfo("13800000000", "tk1")
        // An error code shows the response message in the library's own toast layout, read through
        // tv_message_val, and leaves the stored login in place.
        dataConvert(BaseResp("服务器忙", "x", "00000001"))
        assertEquals("服务器忙", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message_val).text)
        assertTrue(LocalSpUtils.isLogined())

        // This code, unlike the one above, clears the login that was saved before.
        dataConvert(BaseResp("请先登录", "x", "00000027"))
        assertFalse(LocalSpUtils.isLogined())
    }

    @Test
    fun datesFormatAndParseAsTheAppUsesThem() {
        // Without a pattern, getDateYMDHMS gives the compact 14-digit yyyyMMddHHmmss form; with a
        // pattern, it formats the parsed date back to the same input text.
        val date = DateUtils.toDate("2026-12-10 08:30:05", "yyyy-MM-dd HH:mm:ss")
        assertEquals("20261210083005", DateUtils.getDateYMDHMS(date))
        assertEquals("2026-12-10 08:30:05", DateUtils.getDateYMDHMS(date, "yyyy-MM-dd HH:mm:ss"))
        // Text that does not match the pattern yields null rather than an exception.
        assertNull(DateUtils.toDate("not a date", "yyyy-MM-dd"))
        // Allows one second of slack for the clock moving between the two reads.
        assertTrue(DateUtils.getNowTimeMillis() >= Date().time - 1000)
    }

    @Test
    fun xmlAndTxtRecordsAreWrittenAndReadBack() {
        // The same checks run for both file formats. A second tool opened on the same path must
        // read the values back, so they were written to the file and are not held only in memory.
        for (format in listOf("xml", "txt")) {
            val file = File(RuntimeEnvironment.getApplication().filesDir, ".record4.$format")
            // Null context: the xml and txt formats work from the file path alone.
            val tool = FtLocalDataSaveTool(null, file.path, format)
            tool.write("key_make_name", "老年时光机")
            tool.write("key_type", "6")
            val again = FtLocalDataSaveTool(null, file.path, format)
            assertEquals("老年时光机", again.read("key_make_name"))
            assertEquals("6", again.read("key_type"))
            // A key that was never written reads as an empty string, not null.
            assertEquals("", again.read("absent"))
        }
    }

    @Test
    fun pricesDropTrailingZeros() {
        // Trailing zeros are dropped, and 10.0 loses its decimal point entirely; 0.011 comes out
        // as 0.01, so at most two decimals are kept.
        assertEquals("9.9", PriceUtils.double2Str(9.90))
        assertEquals("10", PriceUtils.double2Str(10.0))
        assertEquals("0.01", PriceUtils.double2Str(0.011))
    }

    @Test
    fun severalDownloadsWithoutAFolderLandInTheCacheFolder() {
        val app = RuntimeEnvironment.getApplication()
        var done: File? = null
        // getDir returns null, so the download goes to DirConst.mediaCacheDir. The assertion below
        // shows that onSuccess receives that folder, not the downloaded file.
        AtDownloadUtils(app).download(listOf(AppDriver.server.baseUrl() + "img/r1.png"), object : AtDownloadUtils.AtDownloadCb {
            override fun getDir(): String? = null
            override fun isImageAndNotify() = false
            override fun onSuccess(file: File) { done = file }
            override fun onFailed() {}
        })
        // The download reports back from another thread, so the looper must keep turning until the
        // callback sets done or six seconds pass.
        runUntil { done != null }
        assertEquals(File(DirConst.mediaCacheDir(app)), done)
        // Inside the folder, the saved file keeps the URL's r1 stem and is not empty.
        assertTrue(done!!.listFiles()!!.any { it.name.startsWith("r1") && it.length() > 0 })
    }

    @Test
    fun cameraFolderKeepsItsNewestTwentyPhotosBesideOtherFiles() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "my_camera").apply { mkdirs() }
        // 21 photos with strictly rising modification times, one second apart, so p1 is the
        // oldest.
        for (i in 1..21) File(dir, "p$i.jpg").apply { writeText("x"); setLastModified(1_700_000_000_000L + i * 1000L) }
        // Text files and a subfolder sit beside the photos; the final check looks only at .jpg
        // names.
        for (i in 1..3) File(dir, "n$i.txt").writeText("x")
        File(dir, "sub").mkdir()
        MyPhotoClean().checkAndCleanTooOldPhoto(dir.path)
        // Only p1, the oldest photo, is removed, which leaves the newest twenty.
        assertEquals((2..21).map { "p$it.jpg" }.toSet(), dir.list()!!.filter { it.endsWith(".jpg") }.toSet())
    }

    @Test
    fun pickerListSwapsTwoItems() {
        // A local ItemData subclass carries a number, so the order can be read back after swaps.
        class Item(val n: Int) : SuperAdapter.ItemData()
        // Only the abstract view hooks are stubbed, with nulls; the list operations under test
        // never build views.
        val adapter = object : SuperAdapter(null, null, null) {
            override fun setListItemData(viewHolder: ViewHolder?, position: Int) {}
            override fun newViewHolder(view: View?, position: Int): ViewHolder? = null
            override fun newListItemView(parent: ViewGroup?): View? = null
        }
        adapter.addItem((1..4).map { Item(it) })
        // Swapping 0 and 2 in [1,2,3,4] gives [3,2,1,4]. Swapping 3 and 1 next gives [3,4,1,2], so
        // the larger index may come first.
        adapter.swapItem(0, 2)
        assertEquals(listOf(3, 2, 1, 4), (0 until 4).map { (adapter.getItem(it) as Item).n })
        adapter.swapItem(3, 1)
        assertEquals(listOf(3, 4, 1, 2), (0 until 4).map { (adapter.getItem(it) as Item).n })
    }

    @Test
    fun clipViewShrinksAPhotoWithOneSideOverTheLimit() {
        val view = ClipImageView(RuntimeEnvironment.getApplication())
        // The test expects both sides to be halved, to 2048 × 800, so the aspect ratio is kept.
        view.setImageBitmap(Bitmap.createBitmap(4096, 1600, Bitmap.Config.ARGB_8888))
        val shown = (view.drawable as BitmapDrawable).bitmap
        assertEquals(2048 to 800, shown.width to shown.height)
    }

    /**
     * Built lazily, so tests that need no window never create it; setup() drives the activity to
     * resumed.
     */
    private val activity: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /**
     * idleFor moves the paused main looper's clock forward and runs every task that falls due, so
     * delayed posts fire without real waiting.
     */
    private fun runFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the looper while background threads work, until [done] holds or 6 s have passed. */
    private fun runUntil(done: () -> Boolean) {
        // A wall-clock deadline. Each pass advances looper time 20 ms and sleeps 20 ms of real
        // time, to let other threads progress.
        val until = System.currentTimeMillis() + 6000
        while (!done() && System.currentTimeMillis() < until) { runFor(20); Thread.sleep(20) }
    }

    @Test
    fun bannerAutoScrollGoesOnFromTheSwipedPageAndTwoBannersKeepEachPage() {
        // The pager gets a fixed 300 px height in a vertical layout, so it is laid out and its
        // pages have a width.
        val pager = ViewPager(activity)
        val indicator = LinearLayout(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300))
            addView(indicator)
        })
        // Two banners only: the widget must still supply a view for the page on each side of the
        // current one.
        BannerPagerWidget().initWidget(activity, pager, indicator,
            arrayListOf(BannerListBean(imageResId = R.drawable.point_0), BannerListBean(imageResId = R.drawable.point_line_1)))
        // Lets layout and the widget's first posted tasks run before the pager is moved.
        runFor(100)
        pager.setCurrentItem(1, false)
        runFor(100)
        // with two banners, the pages on both sides of the shown one have a view each
        val pageLefts = (0 until pager.childCount).map { pager.getChildAt(it).left }
        // Child lefts one pager width before, at and after scrollX show that the previous, current
        // and next pages all exist.
        assertTrue(pageLefts.containsAll(listOf(pager.scrollX - pager.width, pager.scrollX, pager.scrollX + pager.width)))
        // swiped on by hand: the next auto step goes on from there
        pager.setCurrentItem(3, false)
        // After 5000 ms of looper time, the assertion expects exactly one step past the item set
        // by hand.
        runFor(5000)
        assertEquals(4, pager.currentItem)
    }

    @Test
    fun spanEndIconEveryKeyAndLinkFromAContext() {
        val tv = TextView(activity)
        // A link span with an end icon; setText must attach exactly one MyVerticalImageSpan.
        val withIcon = MySpannableString.MyClickableSpan(activity, "协议", "https://example.com/a", Color.RED)
        withIcon.setEndImageIcon(R.drawable.point_0)
        MySpannableString("请阅读协议").setText(tv, listOf(withIcon))
        assertEquals(1, (tv.text as Spanned).getSpans(0, tv.text.length, MyVerticalImageSpan::class.java).size)

        // an end icon on a span for every key: placed once, the loop ends
        val everyKey = MySpannableString.MyClickableSpan(activity, "协议", 1.2f, true, false)
        // This span has no URL and uses the boolean-flag constructor. The key occurs twice in the
        // text it is set on.
        everyKey.setEndImageIcon(R.drawable.point_0)
        val other = TextView(activity)
        // Runs on a daemon thread with a 5 s join, so a loop that never ends fails the assertion
        // rather than hanging the run.
        val worker = Thread { MySpannableString("协议与协议").setText(other, listOf(everyKey)) }
        worker.isDaemon = true
        worker.start()
        worker.join(5000)
        assertFalse(worker.isAlive)

        // a link span made with a Context opens its page
        MySpannableString.MyClickableSpan(activity as Context, "协议", "https://example.com/a", Color.RED).onClick(tv)
        // Clicking a span that was built from a plain Context must start
        // ThirdWebviewOfAgentActivity; the activity's shadow records the started intent.
        assertEquals(ThirdWebviewOfAgentActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun mixViewDemoRunsAgainAndStops() {
        var frames = 0
        // Overriding invalidate counts redraw requests as frames.
        val view = object : TwoImageMixDisplayView(activity, null) {
            override fun invalidate() { frames++; super.invalidate() }
        }
        activity.setContentView(view)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.init(bitmap, bitmap, 100, 100, true)
        // Lets the first play run its course in looper time before start() replays it.
        runFor(3000)
        // the demo played again ends as the first one did
        view.start()
        runFor(3000)
        // The frame count taken after the replay's three seconds must not grow over the next
        // second, so the replay has stopped redrawing.
        val shown = frames
        runFor(1000)
        assertEquals(shown, frames)
    }

    @Test
    fun dialogWithoutTextOrButtonsAndItsLinkCallback() {
        // Null title data and a one-button set, with a null second label, still give a dialog
        // whose title view is gone.
        assertNotNull(MyDialogWidget.showDialog(activity, null, MyDialogWidget.stTwoBtnData("确定", null), null))
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.dlg_title).visibility)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_v_green).performClick()

        // no buttons: closes itself
        assertNotNull(MyDialogWidget.showDialog(activity, MyDialogWidget.stTitleMsgData("提示", null, "已保存"), null, null))
        // With no buttons, the dialog must close by itself within 2.1 s of looper time.
        runFor(2100)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        var linkTapped = false
        // The link data carries a tap lambda; clicking the first row of h5_layout must call it.
        val link = MyDialogWidget.stH5LinkData("用户协议", "用户协议", "https://example.com/a") { linkTapped = true }
        MyDialogWidget.showDialog(activity, null, MyDialogWidget.stTitleMsgData("提示", null, "请阅读"), link,
            MyDialogWidget.stTwoBtnData("确定", "取消"), null)
        runFor(100)
        // Looper time plus a real sleep come before the first row of h5_layout is fetched, because
        // getChildAt(0) needs the list to hold a child by then.
        Thread.sleep(450)
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.h5_layout).getChildAt(0).performClick()
        assertTrue(linkTapped)
    }

    @Test
    fun dayCountdownOfTenDaysOrMoreStartsTicking() {
        val parent = LinearLayout(activity)
        val widget = CountDownWidget(activity, parent, CountDownWidget.MODE_DD, 20f, Color.RED, 0)
        // 12 × 86400 = 1,036,800 s, a day count of two digits; after one tick, the day switcher is
        // expected to read 11.
        widget.beginCountDown(12 * 86400L, 0, null)
        // The day TextSwitcher is the first child of the first row that the widget adds to the
        // parent.
        val day = ((parent.getChildAt(0) as ViewGroup).getChildAt(0) as TextSwitcher)
        fun shown() = (day.currentView as TextView).text.toString()
        runUntil { shown() == "11" }
        // Released before the final read, and the value read afterwards must still be 11.
        widget.release()
        assertEquals("11", shown())
    }

    @Test
    fun itemFarBelowTheVisibleRowsIsNotShowing() {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // 100 rows of 100 px each: row 0 is laid out at the top, and row 90 lies about 9000 px
            // down, beyond what the window shows.
            override fun getItemCount() = 100
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(activity).apply { height = 100 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        activity.setContentView(list)
        runFor(100)
        assertTrue(MyRecyclerViewUtils.isTheItemShowing(list, 0))
        assertFalse(MyRecyclerViewUtils.isTheItemShowing(list, 90))
    }

    @Test
    fun updateCheckAgainWhileDownloadingShowsNoSecondDialog() {
        val param = object : AppUpdateParam {
            // Update offered but not forced, so the dialog has a cancel button as well as the
            // update button.
            override fun isForceUpdate() = false
            override fun isUpdate() = true
            override fun getNewInfoTxt() = "修复问题"
            override fun getNewAppVersion() = "v2.0"
            // The update URL points at the local server's apk path; the download started from the
            // first dialog is under way when the second check runs.
            override fun getApkUrl() = AppDriver.server.baseUrl() + "apk/none.apk"
            override fun getApkCacheFilePath() = File(activity.cacheDir, "app.apk").path
            override fun appName() = "百变"
        }
        // Each check builds a new widget and first clears today's record, so a daily record cannot
        // be what suppresses the second dialog.
        fun check() = ApkUpdateWidget(activity).run { cleanTodayUpdateRecord(activity); makeApkUpdateDialog(param, true) }
        check()
        val first = ShadowDialog.getLatestDialog()
        // Starts the download from the first dialog.
        first.findViewById<View>(R.id.btn_h_green).performClick()
        check()
        // Counted before any dialog is dismissed; only one may be showing.
        val shown = ShadowDialog.getShownDialogs().count { it.isShowing }
        // 取消 releases the widget's one-dialog lock (shared by later tests)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_h_grev).performClick()
        // The first dialog is cancelled too, before the assertion, so nothing is left showing
        // whatever the count was.
        first.findViewById<View>(R.id.btn_h_grev).performClick()
        assertEquals(1, shown)
    }

    @Test
    fun spRecordsAreCleared() {
        // The sp format takes a context and a name rather than a file path.
        val sp = FtLocalDataSaveTool(RuntimeEnvironment.getApplication(), "record", "sp")
        sp.write("key_type", "6")
        // After cleanAll, a key that had a value reads back as an empty string.
        sp.cleanAll()
        assertEquals("", sp.read("key_type"))
    }

    @Test
    fun fileMd5KeepsLeadingZeros() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "photo.txt").apply { writeText("照片1") }
        // The expected digest begins with a zero digit, which a hex form without zero padding
        // would drop.
        assertEquals("0fc6f4e805364d1ca953430d6caa878f", MD5Utils.getFileMD5(file))
    }

    @Test
    fun appBaseDataOutlivesARestart() {
        val data = AppBaseDataBean(true, CategoryBean(mutableListOf(SuCaiTypeBean("1", null, "写真")), mutableListOf(),
            mutableListOf(), mutableListOf()), 9.9, "ysxy", "yhxy", "bqsm", "member")
        LocalSpUtils.Utils.saveAppBaseData(data)
        // Dropping the cached copy forces getAppBaseData to rebuild it from what was saved, as
        // after a restart; assertEquals relies on AppBaseDataBean's equals.
        LocalSpUtils.Utils.mAppBaseDataBean = null
        assertEquals(data, LocalSpUtils.Utils.getAppBaseData())
    }

    @Test
    fun storageChecksCallBackOnceTheUserGrants() {
        // A fresh activity of its own, so the permission fragment is looked up on an activity that
        // no other test has used.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val called = ArrayList<String>()
        fun cb(name: String) = object : AutoPermissionUtils.PermissionCallback {
            override fun onSucessed() { called.add(name) }
            override fun onFailed() {}
            override fun onEverReject() {}
        }
        // Acts as the system dialog: idle the looper so the library's request fragment is added,
        // grant the permissions in the shadow application, then deliver request code 1024 with
        // all-zero results, which is PERMISSION_GRANTED, to that fragment.
        fun userGrants(vararg asked: String) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
            activity.fragmentManager.findFragmentByTag("XXPermissions.RequestFragment")
                .onRequestPermissionsResult(1024, asked, IntArray(asked.size))
        }
        PermissionCheckWidget.checkForStorage(activity, cb("storage"))
        userGrants(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Storage is already granted at this point, so the user needs to grant only CAMERA; the
        // callbacks must fire once each, in this order.
        PermissionCheckWidget.checkForStorageAndCamera(activity, cb("camera"))
        userGrants(Manifest.permission.CAMERA)
        assertEquals(listOf("storage", "camera"), called)
    }

    @Test
    fun downloadCutOffMidwayFailsAndLeavesNoFile() {
        // Loopback only, on a port the system picks, with a backlog of one connection.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            server.accept().use {
                it.getInputStream().read(ByteArray(4096))
                // Announces a 0x400 = 1024-byte chunk and sends exactly that many bytes, but no
                // chunk terminator or final zero chunk before the socket closes, so the body ends
                // mid-stream.
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".toByteArray() + ByteArray(1024))
            }
        }
        val file = File(RuntimeEnvironment.getApplication().filesDir, "update.apk")
        // downFile returns null on the failed body, and no partial file may remain at the path.
        assertNull(HttpDownload().downFile("http://127.0.0.1:${server.localPort}/update.apk", file.path, true))
        assertFalse(file.exists())
        server.close()
    }

    @Test
    fun uploadInThreadReachesTheServer() {
        val server = AppDriver.server
        // The factory reads mContext, so it is set before instance is first used.
        HttpRetrofitFactory.mContext = RuntimeEnvironment.getApplication()
        val part = MultipartBody.Part.createFormData("file", "a.jpg", "jpeg".toByteArray().toRequestBody("image/jpg".toMediaType()))
        // uploadFile_inThread returns a Call; execute() runs it synchronously on the test thread.
        val resp = HttpRetrofitFactory.instance.getService(ApiService::class.java).uploadFile_inThread(part).execute().body()!!
        assertEquals("00000000", resp.code)
        // The URL is passed as the assertion message, so a failure prints what came back.
        assertTrue(resp.body.viewUrl, resp.body.viewUrl.startsWith(server.baseUrl() + "files/"))
    }
}
