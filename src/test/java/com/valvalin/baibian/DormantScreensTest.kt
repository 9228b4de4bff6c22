/*
 * Covers screens that no tab opens, each reached from its own entry point while the app runs in ad
 * mode. Before each test, the local hour is pinned to 22, which lies in AppDriver's 21–08 ad
 * window, and the app is started and taken past WelcomeActivity to the main screen. From there,
 * tests take one of three routes. They can start Host carrying a fragment. They can flip a
 * HomeViewModel field by reflection. Or they can serve one generated JPEG through the Gallery
 * provider so that the photo pickers have something to show. Host keeps the last activity result,
 * which the crop test reads.
 */
package com.valvalin.baibian

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.alveren.http.data.response.SuCaiContentBean
import com.alveren.image_pick.PhotoChooseActicity
import com.alveren.image_pick.PhotoChooseClipActicity
import com.valvalin.baibian.app_config.AppDirConfig
import com.valvalin.baibian.app_config.AppRunningConfig
import com.valvalin.baibian.login_ui.LoginActivity
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.baibian.main_ui.a_home.HomeFragment
import com.valvalin.baibian.main_ui.a_home.HomeViewModel
import com.valvalin.baibian.main_ui.b_renxiang_xiezhen.RenXiangXzFragment
import com.valvalin.baibian.main_ui.d_q_katong.QKatongFragment
import com.valvalin.baibian.sucai_ui.details_ui.big_mode.ScBigModeActivity
import com.valvalin.baibian.sucai_ui.list_ui.SuCaiPageFragment
import com.valvalin.baibian.welcome_ui.WelcomeActivity
import com.valvalin.baibian.z_make_result_ui.sigle_img_out.ResultSigleImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** C4, E1–E3, K2: screens no tab opens in this version, started by their own entry points, in ad mode (22:00). */
@RunWith(RobolectricTestRunner::class)
class DormantScreensTest {
    /**
     * A getter rather than a stored value: each read goes through AppDriver.server, which points
     * the app at the server again.
     */
    private val server get() = AppDriver.server
    private val d = AppDriver

    @Before
    fun toMainInAdMode() {
        d.pinLocalHour(22)
        server.setLatestVersion(64, 1)
        d.start(WelcomeActivity::class.java)
        d.tap("同意")
        // describe() is the failure message, so a timed-out wait prints the screen's class and its
        // visible texts.
        assertTrue(d.describe(), d.runUntil { d.current is AppHMainActivity })
    }

    @Test
    fun ossConfigIsReadFromTheKeptFileAndABrokenOneReadsAsNoValue() {
        // The OSS base URL is set to the server's "oss/" path. Because no newer file is served
        // there, the reads below come from the file kept in the app's config directory.
        System.setProperty("baibian.oss.url", server.baseUrl() + "oss/")   // the config host has no newer file
        val cfg = File(AppDirConfig.appConfigDir(d.current), "ai_baibian.cfg")
        cfg.writeText("""{"welcome_ad":"1"}""")
        // The file is written first and an AppRunningConfig is built afterwards, so each read sees
        // the file's content at that moment.
        assertEquals("1", AppRunningConfig().isNeedWelcomeAd(d.current))
        cfg.writeText("""{"welcome_ad":""")   // cut off mid-download
        // A JSON text cut off mid-object must read as an empty string, not throw.
        assertEquals("", AppRunningConfig().isNeedWelcomeAd(d.current))
    }

    /** A plain activity that hosts a fragment no tab creates, started from the main screen. */
    class Host : FragmentActivity() {
        /**
         * Stays null until a result arrives. Each later result replaces the earlier one.
         */
        var result: Pair<Int, Intent?>? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            result = resultCode to data
        }
    }

    /**
     * Starts Host from the current screen. run(300) lets AppDriver's follow() push Host onto the
     * stack, so d.current is the Host afterwards. commitNow puts the fragment into
     * android.R.id.content at once, so its views exist before the caller starts waiting. With no
     * fragment, the Host is an empty parent that can receive results.
     */
    private fun host(fragment: Fragment? = null): Host {
        d.current.startActivity(Intent(d.current, Host::class.java))
        d.run(300)
        val host = d.current as Host
        if (fragment != null) host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    /**
     * Keys each SuCaiPageFragment child by its "categoryId" argument. If two pages share an id,
     * the later one wins. requireArguments throws for a page with no arguments.
     */
    private fun pages(f: Fragment) = f.childFragmentManager.fragments.filterIsInstance<SuCaiPageFragment>()
        .associateBy { it.requireArguments().getString("categoryId") }

    private fun click(v: View) = d.click(v)

    /** The phone's gallery: one camera photo in the media store, storage and camera already allowed. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        // Ignores the URI, projection and selection, so every query sees exactly one row: id 1
        // with the photo's path.
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data")).apply { addRow(arrayOf<Any>(1, photo.path)) }
        // Opens the file read-only whatever mode is asked for.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

        companion object {
            /**
             * A getter, so the path is worked out from the sandbox's DCIM directory on every read.
             */
            val photo: File get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "IMG_0001.jpg")
        }
    }

    private fun gallery() {
        Gallery.photo.parentFile!!.mkdirs()
        val img = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        // Fills the image with a fixed colour pattern, so the JPEG has varied content. Int
        // overflow is harmless because the mask keeps only the low 24 bits. Example: x=1, y=0
        // gives 7919*31 = 245489, which is 0x03BEF1.
        for (y in 0 until 240) for (x in 0 until 240) img.setRGB(x, y, (x * 7919 + y * 104729) * 31 and 0xffffff)
        ImageIO.write(img, "jpg", Gallery.photo)
        // Registered under the "media" authority, which MediaStore URIs use, so the app's gallery
        // queries reach this provider.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // Granted in advance, so the pickers never stop to ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
    }

    /**
     * getChildAt only counts views that have been laid out, so the cell must be on screen.
     */
    private fun pickPhoto(cell: Int) = click(d.current.findViewById<GridView>(R.id.choose_pic_list).getChildAt(cell).findViewById(R.id.picImg))

    @Test
    fun featuredListOfHomeIndex() {
        // single() fails unless the main screen holds exactly one HomeFragment.
        val home = (d.current as AppHMainActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The old home of home/index, which this version switches off with NEW_HOME_MODE.
        HomeViewModel::class.java.getDeclaredField("NEW_HOME_MODE").apply { isAccessible = true }.setBoolean(home.getVm(), false)
        // Refreshes after the flag is flipped, so the list loads through the home/index path.
        home.getBinding().refreshLayout.autoRefresh()
        assertTrue(d.describe(), d.runUntil { d.texts().containsAll(listOf("汉服仕女", "宫廷贵妃")) })
        d.tap("宫廷贵妃")
        assertTrue(d.describe(), d.current is ScBigModeActivity && "立即制作" in d.texts())
        // The opened screen must carry the tapped item as the parcelable "scData", whose
        // materialId is mat102.
        assertEquals("mat102", d.current.intent.getParcelableExtra<SuCaiContentBean>("scData")!!.materialId)
    }

    @Test
    fun categoryTabsOfPortraitAndQStyle() {
        // Each entry gives a fragment, its first two tab titles, and a text that only the second
        // tab's page shows.
        for ((fragment, tabs, second) in listOf(
                Triple(RenXiangXzFragment.Util.newInstance(""), listOf("古风", "职业照"), "商务正装"),
                Triple(QKatongFragment.Util.newInstance(""), listOf("Q版萌娃", "Q版情侣"), "海边情侣"))) {
            host(fragment)
            assertTrue(d.describe(), d.runUntil { d.texts().containsAll(tabs) })
            val pager = d.current.findViewById<ViewPager2>(R.id.viewPager)
            assertEquals(0, pager.currentItem)
            d.tap(tabs[1])
            // The pager moves within the run(300) that click() makes after the tap.
            assertEquals(1, pager.currentItem)
            assertTrue(d.describe(), d.runUntil { second in d.texts() })
            // Finishing Host makes follow() pop it and resume the main screen, so the next entry
            // starts from there.
            d.current.finish()
            d.run(300)
        }
    }

    @Test
    fun materialListRefreshAndLoadMore() {
        val portrait = RenXiangXzFragment.Util.newInstance("")
        host(portrait)
        assertTrue(d.describe(), d.runUntil { "汉服仕女" in d.texts() })
        // getValue throws if no page has categoryId "p1".
        val page = pages(portrait).getValue("p1")
        val list = page.getBinding().sucaiRecyclerView
        // The expected counts: the first page holds 20 items, a load-more adds 1, a second
        // load-more adds none within 2000 ms, and a refresh brings the list back to 20.
        assertTrue(d.runUntil { list.adapter!!.itemCount == 20 })
        page.getBinding().refreshLayout.autoLoadMore()
        assertTrue(d.runUntil { list.adapter!!.itemCount == 21 })
        page.getBinding().refreshLayout.autoLoadMore()
        d.run(2000)
        assertEquals(21, list.adapter!!.itemCount)
        page.getBinding().refreshLayout.autoRefresh()
        assertTrue(d.runUntil { list.adapter!!.itemCount == 20 })
    }

    @Test
    fun templateFaceFuseFromList() {
        // Runs before the Host is started, so the picker finds the photo when it queries.
        gallery()
        host(RenXiangXzFragment.Util.newInstance(""))
        assertTrue(d.describe(), d.runUntil { "汉服仕女" in d.texts() })
        d.tap("汉服仕女")
        assertTrue(d.describe(), d.current is ScBigModeActivity)
        d.tap("立即制作")
        assertTrue(d.describe(), d.current is PhotoChooseActicity)
        pickPhoto(1)  // the first cell is the camera
        d.tap("确认 →")
        // Not logged in yet, so confirming goes to LoginActivity first.
        assertTrue(d.describe(), d.current is LoginActivity)
        val mobile = "13800005555"
        d.fillLogin(mobile)
        // Once logged in, follow() pops LoginActivity and the user is back on the template screen.
        assertTrue(d.describe(), d.runUntil { d.current is ScBigModeActivity })
        // Marked paid before the second confirm, so the purchase check lets the job through.
        server.markPaid(mobile)
        d.tap("确认 →")
        assertTrue(d.describe(), d.runUntil { d.current is ResultSigleImageActivity })
        // The last pay query names mat101, the item tapped as 汉服仕女.
        assertEquals("mat101", server.payQueries().last()["materialId"])
        assertTrue(d.describe(), d.runUntil(15000) { d.current.findViewById<View>(R.id.resultPhoto).isShown })
    }

    @Test
    fun cropAPhoto() {
        gallery()
        val host = host()
        // Request code 7 is at least 0, so AppDriver delivers the crop screen's result back to
        // Host.
        PhotoChooseClipActicity.startActivityForResult(host, 7)
        d.run(300)
        assertTrue(d.describe(), d.current is PhotoChooseClipActicity)
        pickPhoto(0)
        assertTrue(d.describe(), d.runUntil { "确定" in d.texts() })
        d.tap("确定")
        assertTrue(d.describe(), d.current is Host)
        assertEquals(Activity.RESULT_OK, host.result?.first)
        // "my_photo_intent" holds the path of the cropped file. A non-zero length shows the file
        // was written.
        assertTrue(File(host.result!!.second!!.getStringExtra("my_photo_intent")!!).length() > 0)
    }
}
