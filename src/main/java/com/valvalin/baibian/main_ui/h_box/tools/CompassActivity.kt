/*
 * Shows the device's compass heading and its latitude, longitude and altitude. onResume registers
 * the accelerometer and magnetometer with this activity as listener. Each sensor event caches the
 * latest vector, and once both vectors exist it derives the azimuth, which drives CompassView and
 * the direction text. The start button asks for location permission, shows the freshest cached
 * fix, then sets locating and subscribes to GPS and network updates. onPause drops both the sensor
 * and the location subscriptions, and onResume renews location updates only while locating is set.
 */
package com.valvalin.baibian.main_ui.h_box.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager

import com.alveren.common.permission.AutoPermissionUtils
import com.alveren.common.permission.PermissionCheckWidget
import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.databinding.ActivityCompassBinding
import com.valvalin.baibian.main_ui.h_box.ToolBoxViewMode
import com.valvalin.baibian.my_base.MyBaseVbVmActivity

class CompassActivity : MyBaseVbVmActivity<ActivityCompassBinding, ToolBoxViewMode>(), SensorEventListener {
    companion object {
        /**
         * The eight names run clockwise from north, one for each 45-degree sector, and the array
         * index is the sector number.
         */
        private val DIRECTIONS = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")

        fun startThisAct(act: Activity) {
            act.startActivity(Intent(act, CompassActivity::class.java))
        }

        /** 0..360 degrees → "北 12°" */
        fun directionText(deg: Float): String {
            // Brings any angle into [0, 360): -30 becomes (-30 + 360) % 360 = 330.
            val d = ((deg % 360f) + 360f) % 360f
            // Adding 22.5 centres each sector on its direction: 350 gives 372.5 / 45 = 8.27, then
            // 8 % 8 = 0, which is north; 100 gives 2.72, so index 2, east. The degree shown is
            // truncated, not rounded.
            return "${DIRECTIONS[((d + 22.5f) / 45f).toInt() % 8]} ${d.toInt()}°"
        }
    }

    /**
     * The lazy delegate delays the getSystemService call until first use in onResume, when the
     * activity already has a context; a call in the field initializer would run before that.
     */
    private val sensorManager by lazy { getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    private val locationManager by lazy { getSystemService(Context.LOCATION_SERVICE) as LocationManager }
    /**
     * These hold the latest raw readings and are overwritten on each event; the flags below record
     * whether each sensor has reported at least once.
     */
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false
    /**
     * Set only after startLocation gets past the permission-protected calls, so onResume can renew
     * the updates that onPause removed; it is cleared if a later request throws SecurityException.
     */
    private var locating = false
    /**
     * A single listener instance, so that removeUpdates in onPause removes the same object that
     * requestUpdates registered.
     */
    private val locationListener = LocationListener { showLocation(it) }

    override fun getViewBinding() = ActivityCompassBinding.inflate(layoutInflater)

    override fun initWidget() {
        super.initWidget()
        initPageTitle("指南针")
        binding.mLatTv.text = "纬度: --"
        binding.mLonTv.text = "经度: --"
        binding.mAltTv.text = "海拔: --"
        binding.startBtn.setOnClickListener {
            // Locating starts only after permission is granted; both refusal paths show the same
            // toast.
            PermissionCheckWidget.checkForLocation(this, object : AutoPermissionUtils.PermissionCallback {
                override fun onSucessed() {
                    startLocation()
                }

                override fun onFailed() {
                    ToastUtils.showShort("需要定位权限才能获取经纬度")
                }

                override fun onEverReject() {
                    ToastUtils.showShort("需要定位权限才能获取经纬度")
                }
            })
        }
        showBanner(binding.bannerLayout)
    }

    override fun onResume() {
        super.onResume()
        val acc = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val mag = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // If either sensor is missing, the unsupported text is shown, nothing is registered and
        // the heading never updates.
        if (acc == null || mag == null) {
            binding.mDirectionTv.text = "设备不支持指南针"
        } else {
            // Both sensors share this listener; onSensorChanged tells them apart by sensor type.
            sensorManager.registerListener(this, acc, SensorManager.SENSOR_DELAY_UI)
            sensorManager.registerListener(this, mag, SensorManager.SENSOR_DELAY_UI)
        }
        // Location updates come back after a pause only if the user had already started locating.
        if (locating) requestUpdates()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering this listener removes both sensors in one call.
        sensorManager.unregisterListener(this)
        locationManager.removeUpdates(locationListener)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // The framework may reuse the event object, so the values are copied out instead
                // of keeping a reference.
                System.arraycopy(event.values, 0, gravity, 0, 3)
                hasGravity = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3)
                hasGeomagnetic = true
            }
        }
        // No heading can be computed until both sensors have delivered a reading.
        if (!hasGravity || !hasGeomagnetic) return
        val r = FloatArray(9)
        // getRotationMatrix returns false when it cannot solve the orientation, for instance when
        // the device is in free fall; the previous heading then stays on screen.
        if (!SensorManager.getRotationMatrix(r, null, gravity, geomagnetic)) return
        val orientation = FloatArray(3)
        SensorManager.getOrientation(r, orientation)
        // Azimuth comes in radians in [-π, π]; -π/2 becomes -90 + 360 = 270, that is west. No
        // declination is applied, so 0 is magnetic north.
        val deg = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
        // The view's setter invalidates it, so each sensor event triggers a redraw.
        binding.mCompassView.direction = deg
        binding.mDirectionTv.text = directionText(deg)
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }

    private fun startLocation() {
        // Only enabled providers are listed, and the filter drops any besides GPS and network,
        // such as passive.
        val providers = locationManager.getProviders(true)
            .filter { it == LocationManager.GPS_PROVIDER || it == LocationManager.NETWORK_PROVIDER }
        // With no usable provider, locating stays false and no updates are requested.
        if (providers.isEmpty()) {
            ToastUtils.showShort("请先打开手机定位服务")
            return
        }
        try {
            // Providers with no cached fix are skipped, and the newest of the rest by time is
            // shown at once, before any live update arrives.
            providers.mapNotNull { locationManager.getLastKnownLocation(it) }
                .maxByOrNull { it.time }?.let { showLocation(it) }
        } catch (e: SecurityException) {
            // Returning here leaves locating false, so no updates are requested, now or on resume.
            return
        }
        locating = true
        requestUpdates()
    }

    private fun requestUpdates() {
        try {
            // The enabled providers are listed again on each call, so a provider switched on later
            // is picked up at the next resume.
            for (p in locationManager.getProviders(true)) {
                if (p == LocationManager.GPS_PROVIDER || p == LocationManager.NETWORK_PROVIDER) {
                    // Updates arrive at most every 2000 ms and after at least 1 metre of movement;
                    // they are delivered on the calling thread's looper, which here is the main
                    // thread.
                    locationManager.requestLocationUpdates(p, 2000L, 1f, locationListener)
                }
            }
        } catch (e: SecurityException) {
            locating = false
        }
    }

    private fun showLocation(loc: Location) {
        binding.mLatTv.text = "纬度: %.6f".format(loc.latitude)
        binding.mLonTv.text = "经度: %.6f".format(loc.longitude)
        // Providers that report no altitude leave the placeholder in place.
        binding.mAltTv.text = if (loc.hasAltitude()) "海拔: %.1f米".format(loc.altitude) else "海拔: --"
    }

    override fun getViewModelClass(): Class<ToolBoxViewMode> {
        return ToolBoxViewMode::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    override fun observeViewModel() {
    }
}
