package com.alveren

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.alveren.common.DateUtils
import com.alveren.common.PriceUtils
import com.alveren.common.sp.FtLocalDataSaveTool
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.http.net.BaseResp
import com.alveren.http.utils.dataConvert
import com.alveren.lib_base.BaseApp
import com.alveren.lib_framework.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
