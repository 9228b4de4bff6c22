package com.alveren

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.alveren.common.DateUtils
import com.alveren.common.PriceUtils
import com.alveren.common.sp.FtLocalDataSaveTool
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.net.BaseResp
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

/** The helper library's rules that the app's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class LibraryRulesTest {

    @Test
    fun loginStateIsStoredReadBackAndCleared() {
        assertFalse(LocalSpUtils.isLogined())
        LocalSpUtils.Utils.saveLoginInfo("13800000000", "tk1")
        assertTrue(LocalSpUtils.isLogined())
        assertEquals("tk1", LocalSpUtils.token)
        LocalSpUtils.installTime = 1234L
        assertEquals(1234L, LocalSpUtils.installTime)
        LocalSpUtils.Utils.cleanLoginInfo()
        assertFalse(LocalSpUtils.isLogined())
        assertEquals("", LocalSpUtils.mobile)
    }

    @Test
    fun dataConvertPassesBodyOnSuccessToastsOnErrorAndLogsOutOnLoginNeeded() {
        assertEquals("ok", BaseResp("", "ok", "00000000").dataConvert())
        assertNull(ShadowToast.getLatestToast())

        LocalSpUtils.Utils.saveLoginInfo("13800000000", "tk1")
        dataConvert(BaseResp("服务器忙", "x", "00000001"))
        assertEquals("服务器忙", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message_val).text)
        assertTrue(LocalSpUtils.isLogined())

        dataConvert(BaseResp("请先登录", "x", "00000027"))
        assertFalse(LocalSpUtils.isLogined())
    }

    @Test
    fun datesFormatAndParseAsTheAppUsesThem() {
        val date = DateUtils.toDate("2026-12-10 08:30:05", "yyyy-MM-dd HH:mm:ss")
        assertEquals("20261210083005", DateUtils.getDateYMDHMS(date))
        assertEquals("2026-12-10 08:30:05", DateUtils.getDateYMDHMS(date, "yyyy-MM-dd HH:mm:ss"))
        assertNull(DateUtils.toDate("not a date", "yyyy-MM-dd"))
        assertTrue(DateUtils.getNowTimeMillis() >= Date().time - 1000)
    }

    @Test
    fun xmlRecordIsWrittenAndReadBack() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, ".record4.xml")
        val tool = FtLocalDataSaveTool(null, file.path, "xml")
        tool.write("key_make_name", "老年时光机")
        tool.write("key_type", "6")
        val again = FtLocalDataSaveTool(null, file.path, "xml")
        assertEquals("老年时光机", again.read("key_make_name"))
        assertEquals("6", again.read("key_type"))
        assertEquals("", again.read("absent"))
    }

    @Test
    fun pricesDropTrailingZeros() {
        assertEquals("9.9", PriceUtils.double2Str(9.90))
        assertEquals("10", PriceUtils.double2Str(10.0))
        assertEquals("0.01", PriceUtils.double2Str(0.011))
    }

    @Test
    fun severalDownloadsWithoutAFolderLandInTheCacheFolder() {
        val app = RuntimeEnvironment.getApplication()
        var done: File? = null
        AtDownloadUtils(app).download(listOf(AppDriver.server.baseUrl() + "img/r1.png"), object : AtDownloadUtils.AtDownloadCb {
            override fun getDir(): String? = null
            override fun isImageAndNotify() = false
            override fun onSuccess(file: File) { done = file }
            override fun onFailed() {}
        })
        val until = System.currentTimeMillis() + 5000
        while (done == null && System.currentTimeMillis() < until) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(File(DirConst.mediaCacheDir(app)), done)
        assertTrue(done!!.listFiles()!!.any { it.name.startsWith("r1") && it.length() > 0 })
    }

    @Test
    fun cameraFolderKeepsItsNewestTwentyPhotosBesideOtherFiles() {
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "my_camera").apply { mkdirs() }
        for (i in 1..21) File(dir, "p$i.jpg").apply { writeText("x"); setLastModified(1_700_000_000_000L + i * 1000L) }
        for (i in 1..3) File(dir, "n$i.txt").writeText("x")
        File(dir, "sub").mkdir()
        MyPhotoClean().checkAndCleanTooOldPhoto(dir.path)
        assertEquals((2..21).map { "p$it.jpg" }.toSet(), dir.list()!!.filter { it.endsWith(".jpg") }.toSet())
    }

    @Test
    fun pickerListSwapsTwoItems() {
        class Item(val n: Int) : SuperAdapter.ItemData()
        val adapter = object : SuperAdapter(null, null, null) {
            override fun setListItemData(viewHolder: ViewHolder?, position: Int) {}
            override fun newViewHolder(view: View?, position: Int): ViewHolder? = null
            override fun newListItemView(parent: ViewGroup?): View? = null
        }
        adapter.addItem((1..4).map { Item(it) })
        adapter.swapItem(0, 2)
        assertEquals(listOf(3, 2, 1, 4), (0 until 4).map { (adapter.getItem(it) as Item).n })
        adapter.swapItem(3, 1)
        assertEquals(listOf(3, 4, 1, 2), (0 until 4).map { (adapter.getItem(it) as Item).n })
    }

    @Test
    fun clipViewShrinksAPhotoWithOneSideOverTheLimit() {
        val view = ClipImageView(RuntimeEnvironment.getApplication())
        view.setImageBitmap(Bitmap.createBitmap(4096, 1600, Bitmap.Config.ARGB_8888))
        val shown = (view.drawable as BitmapDrawable).bitmap
        assertEquals(2048 to 800, shown.width to shown.height)
    }
}
