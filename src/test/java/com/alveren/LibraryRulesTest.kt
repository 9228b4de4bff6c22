package com.alveren

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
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
import com.alveren.lib_base.BaseApp
import com.alveren.lib_framework.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import com.valvalin.baibian.AppDriver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.util.Date
import kotlin.concurrent.thread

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
    fun txtAndSpRecordsAreWrittenReadBackAndCleared() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "record.txt")
        val tool = FtLocalDataSaveTool(null, file.path, "txt")
        tool.write("key_make_name", "老年时光机")
        tool.write("key_type", "6")
        val again = FtLocalDataSaveTool(null, file.path, "txt")
        assertEquals("老年时光机", again.read("key_make_name"))
        assertEquals("6", again.read("key_type"))

        val sp = FtLocalDataSaveTool(RuntimeEnvironment.getApplication(), "record", "sp")
        sp.write("key_type", "6")
        sp.cleanAll()
        assertEquals("", sp.read("key_type"))
    }

    @Test
    fun fileMd5KeepsLeadingZeros() {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "photo.txt").apply { writeText("照片1") }
        assertEquals("0fc6f4e805364d1ca953430d6caa878f", MD5Utils.getFileMD5(file))
    }

    @Test
    fun appBaseDataOutlivesARestart() {
        val data = AppBaseDataBean(true, CategoryBean(mutableListOf(SuCaiTypeBean("1", null, "写真")), mutableListOf(),
            mutableListOf(), mutableListOf()), 9.9, "ysxy", "yhxy", "bqsm", "member")
        LocalSpUtils.Utils.saveAppBaseData(data)
        LocalSpUtils.Utils.mAppBaseDataBean = null
        assertEquals(data, LocalSpUtils.Utils.getAppBaseData())
    }

    @Test
    fun storageChecksCallBackOnceTheUserGrants() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val called = ArrayList<String>()
        fun cb(name: String) = object : AutoPermissionUtils.PermissionCallback {
            override fun onSucessed() { called.add(name) }
            override fun onFailed() {}
            override fun onEverReject() {}
        }
        fun userGrants(vararg asked: String) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
            activity.fragmentManager.findFragmentByTag("XXPermissions.RequestFragment")
                .onRequestPermissionsResult(1024, asked, IntArray(asked.size))
        }
        PermissionCheckWidget.checkForStorage(activity, cb("storage"))
        userGrants(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionCheckWidget.checkForStorageAndCamera(activity, cb("camera"))
        userGrants(Manifest.permission.CAMERA)
        assertEquals(listOf("storage", "camera"), called)
    }

    @Test
    fun downloadCutOffMidwayFailsAndLeavesNoFile() {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            server.accept().use {
                it.getInputStream().read(ByteArray(4096))
                it.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\n".toByteArray() + ByteArray(1024))
            }
        }
        val file = File(RuntimeEnvironment.getApplication().filesDir, "update.apk")
        assertNull(HttpDownload().downFile("http://127.0.0.1:${server.localPort}/update.apk", file.path, true))
        assertFalse(file.exists())
        server.close()
    }

    @Test
    fun uploadInThreadReachesTheServer() {
        val server = AppDriver.server
        HttpRetrofitFactory.mContext = RuntimeEnvironment.getApplication()
        val part = MultipartBody.Part.createFormData("file", "a.jpg", "jpeg".toByteArray().toRequestBody("image/jpg".toMediaType()))
        val resp = HttpRetrofitFactory.instance.getService(ApiService::class.java).uploadFile_inThread(part).execute().body()!!
        assertEquals("00000000", resp.code)
        assertTrue(resp.body.viewUrl, resp.body.viewUrl.startsWith(server.baseUrl() + "files/"))
    }
}
