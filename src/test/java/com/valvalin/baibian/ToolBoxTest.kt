/*
 * Checks the four tools reached from the 发现 tab at noon, when that tab is the tool box. Each test
 * starts from openApp in @Before. The two AI tools show the server's answer and then hide their
 * input or button and their progress bar. The compass test feeds sensor and GPS readings through
 * Robolectric shadows and reads the heading and place texts.
 */
package com.valvalin.baibian

import android.Manifest
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import com.valvalin.baibian.main_ui.h_box.tools.CaiPuActivity
import com.valvalin.baibian.main_ui.h_box.tools.CompassActivity
import com.valvalin.baibian.main_ui.h_box.tools.JiJiuActivity
import com.valvalin.baibian.main_ui.h_box.tools.YangLaojinActivity
import com.valvalin.baibian.main_ui.h_box.tools.sub_znz.CompassView
import com.valvalin.baibian.ReadingsSteps.act
import com.valvalin.baibian.ReadingsSteps.openApp
import com.valvalin.baibian.ReadingsSteps.pick
import com.valvalin.baibian.ReadingsSteps.toast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** G1–G4: the tool box (发现 tab when not in ad mode). */
@RunWith(RobolectricTestRunner::class)
class ToolBoxTest {
    @Before
    fun toToolBox() = openApp(12, "发现")

    private fun text(id: Int) = act.findViewById<TextView>(id).text.toString()

    private fun visibility(id: Int) = act.findViewById<View>(id).visibility

    @Test
    fun pensionEstimate() {
        AppDriver.tap("养老金测算")
        assertTrue(AppDriver.describe(), act is YangLaojinActivity)
        AppDriver.tap("开始测算")
        // Starting with no input shows this toast.
        assertEquals("请先填写您的信息", toast())
        // These are wheel indexes: 65, 2, 7 give 1965-3-8 and 24 gives 25 years, as the next
        // assert shows.
        pick(R.id.cityTvLayout, 2, 1)
        pick(R.id.birthDayTvLayout, 65, 2, 7)
        pick(R.id.yearCountTvLayout, 24)
        assertEquals(listOf("广东省 深圳市", "1965-3-8", "25年"), listOf(text(R.id.cityTv), text(R.id.birthDayTv), text(R.id.yearCountTv)))
        AppDriver.tap("开始测算")
        // The answer echoes the prompt, so its start shows the three values were sent in exactly
        // this form.
        assertTrue(AppDriver.describe(), AppDriver.runUntil { text(R.id.yljRetTv).startsWith("【回答】省份城市：广东省 深圳市，出生时间：1965-3-8，已缴纳年数：25年") })
        assertEquals(View.GONE, visibility(R.id.yljInputLayout))
        assertEquals(View.GONE, visibility(R.id.progressBar))
        // This tool asks for qwen-plus, while the direct call in ReadingsTest sent qwen-turbo.
        assertTrue(AppDriver.server.aiRequests().last().contains("\"model\":\"qwen-plus\""))
    }

    @Test
    fun recipeOfTheDay() {
        AppDriver.tap("养生菜谱")
        assertTrue(AppDriver.describe(), act is CaiPuActivity)
        AppDriver.tap("获取今日养生菜谱")
        assertTrue(AppDriver.describe(), AppDriver.runUntil { text(R.id.caipuRetTv).startsWith("【回答】") })
        // The answer echoes the prompt, so all three meal names must be in what was asked.
        assertTrue(text(R.id.caipuRetTv), listOf("早餐", "午餐", "晚餐").all { it in text(R.id.caipuRetTv) })
        assertEquals(View.GONE, visibility(R.id.cpReqBtn))
        assertEquals(View.GONE, visibility(R.id.progressBar))
    }

    @Test
    fun firstAid() {
        AppDriver.tap("急救知识")
        assertTrue(AppDriver.describe(), act is JiJiuActivity)
        assertEquals(View.VISIBLE, visibility(R.id.img))
        AppDriver.tap("查看全部急救知识")
        // After all first-aid content is shown, its button is hidden.
        assertEquals(View.GONE, visibility(R.id.jiJiuBtn))
    }

    @Test
    fun compassShowsHeadingAndPlace() {
        val app = RuntimeEnvironment.getApplication()
        // Permissions and both sensors are set before the compass opens, so they are present when
        // it starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        val mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD).also { sensors.addSensor(it) }
        AppDriver.tap("指南针")
        assertTrue(AppDriver.describe(), act is CompassActivity)
        // lying flat, top edge to the east: the field's horizontal part points to the device's left
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(acc, floatArrayOf(0f, 0f, 9.8f)).build())
        // Gravity along +z means the phone lies flat. The horizontal field is only along -x, so
        // north lies to the device's left and its top edge points east, a heading of 90°.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(mag, floatArrayOf(-22f, 0f, -40f)).build())
        AppDriver.run(100)
        assertEquals("东 90°", text(R.id.mDirectionTv))
        // The compass view turns to the same heading, within half a degree.
        assertEquals(90f, act.findViewById<CompassView>(R.id.mCompassView).direction, 0.5f)
        val gps = shadowOf(act.getSystemService(LocationManager::class.java))
        gps.setLocationEnabled(true)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fun at(lat: Double, lon: Double, alt: Double) = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; altitude = alt; time = System.currentTimeMillis()
        }
        // The last known fix shows once 开始 is tapped, with six decimals for position and one for
        // altitude.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(39.90872, 116.39747, 43.5))
        AppDriver.tap("开始")
        assertTrue(AppDriver.texts().containsAll(listOf("纬度: 39.908720", "经度: 116.397470", "海拔: 43.5米")))
        // A new fix replaces the shown place once the looper has run.
        gps.simulateLocation(at(31.2304, 121.4737, 4.0))
        AppDriver.run(300)
        assertTrue(AppDriver.describe(), AppDriver.texts().containsAll(listOf("纬度: 31.230400", "经度: 121.473700", "海拔: 4.0米")))
    }
}
