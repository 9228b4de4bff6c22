/*
 * Tests photo jobs, with the host playing the device's gallery and camera. Before each test,
 * DeviceMedia is registered as the media store, storage and camera are granted, and a back camera
 * is added. Five files are then written with fixed modification times. big.jpg is 2400×1000, an
 * hour old. cam.jpg sits in the app's camera folder, two hours old, and is kept out of the store.
 * old.jpg is 400×300, three hours old. bad.jpg holds 4000 bytes that are no picture, four hours
 * old. tiny.jpg holds 500 zero bytes and is the newest. Tests go from the main screen through
 * picker, login, payment, fuse, save and history. They check uploads, saved files and store rows
 * through media and the result folders.
 */
package com.valvalin.baibian

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media.DATA
import android.provider.MediaStore.Images.Media.DISPLAY_NAME
import android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI
import android.provider.MediaStore.Images.Media.RELATIVE_PATH
import android.provider.MediaStore.Images.Media._ID
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.data.response.FaceFuseResultBean
import com.alveren.http.data.response.OneResultBean
import com.alveren.http.data.response.SuCaiContentBean
import com.alveren.image_pick.MyPhotoManager
import com.alveren.image_pick.PhotoChooseActicity
import com.alveren.image_pick.ThumbViewInfo
import com.alveren.image_pick.camera2.AtCamera2Activity
import com.alveren.image_show.AtImageShowActivity
import com.valvalin.baibian.app_config.AiFaceMakeSaveUtils
import com.valvalin.baibian.app_config.AppDirConfig
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.history_ui.HistoryResultGroupActivity
import com.valvalin.baibian.history_ui.details_ui.HistoryResultDetailsActivity
import com.valvalin.baibian.login_ui.LoginActivity
import com.valvalin.baibian.main_ui.AppHMainActivity
import com.valvalin.baibian.main_ui.a_home.adapter.AiFunctionAdapter
import com.valvalin.baibian.other_ui.demo.ScDemoChoosePicActivity
import com.valvalin.baibian.other_ui.demo.ScDemoModeActivity
import com.valvalin.baibian.pay_ui.buy_x.PayForXmodeActivity
import com.valvalin.baibian.sucai_ui.details_ui.compare_mode.ScCompareModeActivity
import com.valvalin.baibian.sucai_ui.details_ui.mo_fa_ui.ScMofaModeActivity
import com.valvalin.baibian.welcome_ui.WelcomeActivity
import com.valvalin.baibian.z_make_result_ui.multi_img_out.ResultMultiImageActivity
import com.valvalin.baibian.z_make_result_ui.sigle_img_out.ResultSigleImageActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.alveren.lib_framework.R as FR

/** K1, K3, K4, C2, D1–D3, H1–H6: photo jobs; the host plays the device's gallery (a media store over real files) and camera. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhotoJobsTest {
    /**
     * These are getters, so each read is fresh. texts inside a runUntil lambda sees the screen as
     * it is at that moment.
     */
    private val server get() = AppDriver.server
    private val app get() = RuntimeEnvironment.getApplication()
    private val current get() = AppDriver.current
    private val texts get() = AppDriver.texts()
    private lateinit var media: DeviceMedia
    private lateinit var big: File
    private lateinit var cam: File
    private lateinit var old: File

    /** The device's media store: rows over files on external storage, as the gallery keeps them. */
    class DeviceMedia : ContentProvider() {
        /**
         * The row at index i has _ID i+1. insert and openFile both rely on this.
         */
        val rows = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The id is taken before the add, so the first row gets 1 and the returned URI ends
            // with the same id.
            val v = ContentValues(values).apply { put(_ID, rows.size + 1L) }
            // Rows given without DATA get a path built from RELATIVE_PATH and DISPLAY_NAME under
            // external storage. For example, "Pictures/x" and "a.jpg" give
            // <external>/Pictures/x/a.jpg.
            if (!v.containsKey(DATA)) v.put(DATA, File(Environment.getExternalStorageDirectory(), "${v.getAsString(RELATIVE_PATH)}/${v.getAsString(DISPLAY_NAME)}").path)
            rows.add(v)
            return ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, rows.size.toLong())
        }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
            // With no projection, a query returns _ID and DATA.
            val cols = projection ?: arrayOf(_ID, DATA)
            return MatrixCursor(cols).apply {
                // A URI ending in a number matches only that row, for example .../media/3 gives
                // row 3. A non-numeric last segment gives null, which matches every row. Selection
                // and order are ignored, so rows come back in insertion order.
                rows.filter { uri.lastPathSegment?.toLongOrNull() in listOf(null, it.getAsLong(_ID)) }.forEach { r -> addRow(cols.map { r.get(it) }) }
            }
        }
        /**
         * The parent directory is created, so a row inserted for a new path can be opened for
         * writing. The mode string, such as "w", is parsed rather than fixed.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            File(rows[ContentUris.parseId(uri).toInt() - 1].getAsString(DATA)).let { it.parentFile!!.mkdirs(); ParcelFileDescriptor.open(it, ParcelFileDescriptor.parseMode(mode)) }
        /**
         * Updates and deletes change nothing and report 0 rows.
         */
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    }

    /** A real noisy JPEG taken [hoursAgo], put in the gallery unless it lies in the app's own camera folder. */
    private fun photo(file: File, w: Int, h: Int, hoursAgo: Int, inGallery: Boolean = true): File {
        // Seeded from the file name, so the same name gives the same pixels each run. The OR sets
        // alpha to opaque.
        val rnd = java.util.Random(file.name.hashCode().toLong())
        val bmp = Bitmap.createBitmap(IntArray(w * h) { rnd.nextInt() or -0x1000000 }, w, h, Bitmap.Config.ARGB_8888)
        file.parentFile!!.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return put(file, hoursAgo, inGallery)
    }

    private fun put(file: File, hoursAgo: Int, inGallery: Boolean = true): File {
        // Times count back from one fixed instant, so a smaller hoursAgo means newer. hoursAgo 1
        // gives 1_749_996_400_000.
        file.setLastModified(1_750_000_000_000L - hoursAgo * 3_600_000L)
        // Gallery rows carry only DATA and DISPLAY_NAME.
        if (inGallery) app.contentResolver.insert(EXTERNAL_CONTENT_URI, ContentValues().apply { put(DATA, file.path); put(DISPLAY_NAME, file.name) })
        return file
    }

    @Before
    fun deviceWithPhotosThenMain() {
        AppDriver.pinLocalHour(12)
        server.setLatestVersion(64, 1)
        media = Robolectric.setupContentProvider(DeviceMedia::class.java, "media")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Camera 0 faces back, so AtCamera2Activity has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val pics = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        big = photo(File(pics, "big.jpg"), 2400, 1000, 1)
        cam = photo(File(MyPhotoManager().getMyCameraDir(app), "cam.jpg"), 300, 300, 2, inGallery = false)
        old = photo(File(pics, "old.jpg"), 400, 300, 3)
        // 4000 bytes cycling through 0..255: a .jpg name with no picture in it.
        put(File(pics, "bad.jpg").apply { writeBytes(ByteArray(4000) { it.toByte() }) }, 4)
        put(File(pics, "tiny.jpg").apply { writeBytes(ByteArray(500)) }, 0)
        AppDriver.start(WelcomeActivity::class.java)
        AppDriver.tap("同意")
        AppDriver.runUntil { current is AppHMainActivity }
    }

    private fun tap(text: String) = AppDriver.tap(text)
    private fun tab(name: String, shows: String) { tap(name); assertTrue(AppDriver.describe(), AppDriver.runUntil { shows in texts }) }
    private fun click(v: View) = AppDriver.click(v)
    private fun <T : View> view(id: Int): T = current.findViewById(id)
    /**
     * Cell 0 of the picker grid is the camera; the test taps it to open AtCamera2Activity.
     */
    private fun pickerCell(i: Int): View = view<GridView>(FR.id.choose_pic_list).getChildAt(i).findViewById(FR.id.picImg)
    /**
     * Starts at item 1 to skip the camera cell, so list index k is grid cell k+1.
     */
    private fun listed(): List<Uri> = view<GridView>(FR.id.choose_pic_list).adapter.let { a -> (1 until a.count).map { (a.getItem(it) as ThumbViewInfo).uri } }
    private fun returned(picker: Activity): List<Uri> = shadowOf(picker).resultIntent.getParcelableArrayListExtra<ThumbViewInfo>("my_photo_intent")!!.map { it.uri }
    /**
     * first throws if the file was never inserted into the store.
     */
    private fun galleryUri(f: File): Uri = ContentUris.withAppendedId(EXTERNAL_CONTENT_URI, media.rows.first { it.getAsString(DATA) == f.path }.getAsLong(_ID))
    private fun toast(): String = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(FR.id.tv_message_val)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() ?: ""

    /**
     * Waits for the home grid's adapter, then scrolls the tile into view so that its text is laid
     * out and shown before it is tapped by name.
     */
    private fun openEffect(mode: emAiMakeMode) {
        val grid = view<RecyclerView>(R.id.jxRecyclerView)
        assertTrue(AppDriver.runUntil { grid.adapter is AiFunctionAdapter })
        val pos = (grid.adapter as AiFunctionAdapter).data.indexOfFirst { it.aiMakeMode == mode }
        grid.scrollToPosition(pos)
        AppDriver.run(100)
        tap(mode.modeName)   // the tile's word, as a user finds it
    }

    /** On LoginActivity: the SMS code from the stand-in, the agreement ticked, 登录. */
    private fun logIn(mobile: String) {
        AppDriver.fillLogin(mobile)
        // follow() pops LoginActivity once login finishes.
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current !is LoginActivity })
    }

    @Test
    fun pickPhotosFromGalleryAndCameras() {
        openEffect(emAiMakeMode.SC_TYPE_ZPBDM)
        tap("立即制作")
        tap("同意")
        assertTrue(AppDriver.describe(), current is PhotoChooseActicity)
        val camUri = FileProvider.getUriForFile(app, "com.valvalin.baibian.fileProvider", cam)
        // The listing is newest first by modification time: big (1 h), cam through the
        // FileProvider (2 h), old (3 h), bad (4 h). cam is merged in even though it is not in the
        // store. tiny.jpg, the newest file, does not appear.
        assertEquals(listOf(galleryUri(big), camUri, galleryUri(old), galleryUri(File(big.parent, "bad.jpg"))), listed())
        var picker = current
        // Cell 3 is listed index 2, which is old.jpg.
        click(pickerCell(3))
        // picker was kept before the click, so its result can be read after it finishes.
        assertEquals(listOf(galleryUri(old)), returned(picker))
        assertTrue(AppDriver.describe(), current is ScCompareModeActivity && "确认 →" in texts)

        tap("换张照片")
        picker = current
        click(pickerCell(0))
        assertTrue(AppDriver.describe(), current is AtCamera2Activity)
        tap("拍照")
        // single fails unless exactly one file other than cam.jpg is in the camera folder.
        val shot = File(MyPhotoManager().getMyCameraDir(app)).listFiles()!!.single { it != cam }
        assertEquals(listOf(Uri.fromFile(shot)), returned(picker))
        assertTrue(current is ScCompareModeActivity)

        // The system camera (MyPhotoManager's other route; no screen starts it) writes to the FileProvider URI it is given.
        tap("换张照片")
        picker = current
        // No run happens between this call and the next line, so follow() has not yet taken the
        // started intent off the shadow's queue.
        MyPhotoManager().takePhotoAsSystemFun(picker)
        val capture = shadowOf(picker).nextStartedActivityForResult
        val out = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes old.jpg's bytes to EXTRA_OUTPUT, as the camera app would, before returning
        // RESULT_OK.
        app.contentResolver.openOutputStream(out)!!.use { it.write(old.readBytes()) }
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null)
        AppDriver.run(300)
        assertEquals(listOf(out), returned(picker))
        assertArrayEquals(old.readBytes(), app.contentResolver.openInputStream(out)!!.readBytes())
    }

    @Test
    fun aiEffectWaitsForLoginAndPaymentThenUploadsFusesAndSaves() {
        openEffect(emAiMakeMode.SC_TYPE_ZPBDM)
        assertTrue(texts.containsAll(listOf(emAiMakeMode.getAiModeDesc(emAiMakeMode.SC_TYPE_ZPBDM), "立即制作")))
        tap("立即制作")
        // The risk notice shows before the picker; 同意 dismisses it.
        assertTrue(AppDriver.describe(), "风险提示" in texts)
        tap("同意")
        // Cell 1 is big.jpg.
        click(pickerCell(1))
        tap("确认 →")
        assertTrue(AppDriver.describe(), current is LoginActivity)
        logIn("13900006661")
        tap("确认 →")
        // Logged in but unpaid, so confirming opens the purchase page.
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current is PayForXmodeActivity })
        current.onBackPressed()
        AppDriver.run(500)
        assertTrue(AppDriver.describe(), current is ScCompareModeActivity)
        // Paid only after backing out, so the next confirm goes on to the result.
        server.markPaid("13900006661")
        tap("确认 →")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current is ResultSigleImageActivity })
        // Results are saved in a folder named after the effect, under the app's storage directory.
        val dir = File(AppDirConfig.getAppSdcardDir(), "照片变动漫")
        assertTrue(AppDriver.describe(), AppDriver.runUntil(15000) { view<View>(R.id.resultPhoto).isShown && dir.walk().any { it.name.endsWith(".jpg") } })
        assertTrue("已自动保存到相册，查看全部作品" in texts)
        // K3: the 2400×1000 photo was halved to fit 2000×2000 before upload; the result is that upload, saved with its record.
        val saved = dir.walk().single { it.name.endsWith(".jpg") }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }.also { BitmapFactory.decodeFile(saved.path, it) }
        assertEquals(1200 to 500, bounds.outWidth to bounds.outHeight)
        assertTrue(File(dir, ".record4.xml").readText().contains("照片变动漫"))
        // The saved result must also show up in the media store, as a row whose file has the same
        // name and length.
        assertTrue(AppDriver.runUntil { media.rows.any { File(it.getAsString(DATA)).let { f -> f.name == saved.name && f.length() == saved.length() } } })
    }

    @Test
    fun failedFuseShowsItsDialog() {
        openEffect(emAiMakeMode.SC_TYPE_ZPBKT)
        tap("立即制作")
        tap("同意")
        click(pickerCell(4))   // bad.jpg: no picture in it
        tap("确认 →")
        logIn("13900007771")
        server.markPaid("13900007771")
        tap("确认 →")
        // The wait is longer because the fuse answer is slower than the other screens.
        assertTrue(AppDriver.describe(), AppDriver.runUntil(15000) { AppDriver.dialog != null && "AI生成失败，换个照片试试?" in texts })
        tap("确定")
        // After 确定, the failure message stays on the result screen as text.
        assertTrue(AppDriver.describe(), current is ResultSigleImageActivity && "AI生成失败，换个照片试试?" in texts)
    }

    @Test
    fun refusedFuseIsReportedOnBothResultScreens() {
        // Not logged in: the backend refuses face/fuse, so no result folder is saved.
        val photo = arrayListOf(ThumbViewInfo(galleryUri(old), 0))
        // Started directly with an empty SuCaiContentBean, bypassing the picker and login.
        ResultSigleImageActivity.startThisAct(current, emAiMakeMode.SC_TYPE_ZPBKT, SuCaiContentBean(), photo[0], "")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current is ResultSigleImageActivity && AppDriver.dialog != null })
        tap("确定")
        val single = current
        // Tapping the failure text closes the single-result screen and returns to the main screen.
        tap("AI生成失败，换个照片试试?")
        assertTrue(AppDriver.describe(), single.isFinishing && current is AppHMainActivity)
        // Two results are asked for from the same photo.
        ResultMultiImageActivity.startThisAct(current, emAiMakeMode.SC_TYPE_MFTX, "", 2, photo)
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current is ResultMultiImageActivity && "AI生成失败，换个照片试试?" in texts })
        assertFalse("已为您制作完毕~" in texts)
    }

    @Test
    fun magicAvatarsFromSeveralPhotos() {
        tab("魔法头像", "制作")
        val strip = view<RecyclerView>(R.id.aRecyclerView)
        assertTrue(AppDriver.runUntil { strip.childCount > 0 })
        // Records the first child's adapter position and left offset. If either changes a second
        // later, the strip has scrolled by itself.
        val first = strip.getChildAt(0).let { strip.getChildAdapterPosition(it) to it.left }
        AppDriver.run(1000)
        assertNotEquals(first, strip.getChildAt(0).let { strip.getChildAdapterPosition(it) to it.left })
        tap("制作")
        tap("同意")
        assertTrue(AppDriver.describe(), current is PhotoChooseActicity)
        click(pickerCell(3))
        click(pickerCell(2))
        // Two picks, cells 3 and 2 (old.jpg, then cam.jpg), so the counter reads 2.
        assertEquals("2", view<TextView>(FR.id.chooseCount).text.toString())
        tap("确定")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current is ScMofaModeActivity && "已选2张照片" in texts })
        tap("立即制作")
        assertTrue(AppDriver.describe(), current is LoginActivity)
        logIn("13900008881")
        tap("立即制作")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current is PayForXmodeActivity })
        current.onBackPressed()
        AppDriver.run(500)
        server.markPaid("13900008881")
        tap("立即制作")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { AppDriver.dialog != null && "请选择性别" in texts })
        tap("确认")
        // Confirming with no gender chosen only toasts; the dialog stays open.
        assertEquals("请选择性别", toast())
        assertTrue(current is ScMofaModeActivity && AppDriver.dialog != null)
        tap("女")
        tap("确认")
        assertTrue(AppDriver.describe(), AppDriver.runUntil(15000) { current is ResultMultiImageActivity && "已为您制作完毕~" in texts })
        // Only the first photo is fused; under the size floor it went up unchanged.
        val saved = File(AppDirConfig.getAppSdcardDir(), "魔法头像/魔法头像").listFiles()!!.single()
        // Byte equality with old.jpg shows the upload was not re-encoded.
        assertArrayEquals(old.readBytes(), saved.readBytes())
        assertTrue(view<View>(R.id.resultPhoto).isShown)
    }

    @Test
    fun historyListsSavedResultsNewestFirst() {
        tab("魔法头像", "历史")
        tap("历史")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current is HistoryResultGroupActivity && "暂无生成记录" in texts })
        current.onBackPressed()
        AppDriver.run(300)
        fun result(name: String, vararg pics: String) =
            FaceFuseResultBean(1, name, arrayListOf(OneResultBean(name, ArrayList(pics.map { server.baseUrl() + "img/$it.png" }), 0)))
        AiFaceMakeSaveUtils.save(app, emAiMakeMode.SC_TYPE_ZPBDM, result("照片变动漫", "r1"))
        Thread.sleep(1100)   // records keep their time to the second
        AiFaceMakeSaveUtils.save(app, emAiMakeMode.SC_TYPE_ZPBSM, result("照片变素描", "r2", "r3", "r4"))
        val root = File(AppDirConfig.getAppSdcardDir())
        // Four files: one from the first record and three from the second.
        assertTrue(AppDriver.runUntil { root.walk().count { it.name.endsWith(".png") && it.length() > 0 } == 4 })   // K4: fetched to files
        // A stray file at the storage root, which the history list must skip.
        File(root, "notes.txt").writeText("not a result folder")
        tap("历史")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { current is HistoryResultGroupActivity && "照片变动漫" in texts })
        // 照片变素描 was saved later, so it must come before 照片变动漫.
        assertTrue(AppDriver.describe(), texts.indexOf("照片变素描") in 0 until texts.indexOf("照片变动漫"))
        tap("照片变素描")
        assertTrue(AppDriver.describe(), current is HistoryResultDetailsActivity)
        click(view(R.id.photoA))
        assertTrue(AppDriver.describe(), current is AtImageShowActivity)
        val paths = current.intent.getStringArrayListExtra("paths")!!
        assertEquals(3, paths.size)
        // The viewer gets the three local files of the tapped record, not URLs.
        assertTrue(paths.all { File(it).length() > 0 && it.startsWith(root.path + "/照片变素描/") })
    }

    @Test
    fun freeTrialShowsTheAfterPictureWithoutLogin() {
        tab("我的", "免费体验")
        tap("免费体验")
        assertTrue(AppDriver.describe(), current is ScDemoModeActivity)
        tap("立即制作")
        assertTrue(AppDriver.describe(), current is ScDemoChoosePicActivity)
        click(view(R.id.picImg2))
        assertTrue(AppDriver.describe(), current is ScDemoModeActivity && "确认 →" in texts)
        tap("确认 →")
        // After confirming, 查看历史作品 shows and the confirm button is gone.
        assertTrue(AppDriver.describe(), "查看历史作品" in texts && "确认 →" !in texts)
        // The trial ran without any login.
        assertFalse(LocalSpUtils.isLogined())
    }
}
