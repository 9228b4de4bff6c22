/*
 * Opens a screen showing the login layout under the activityAlphaAnim theme, launched through
 * startThisAct from any Activity.
 */
package com.valvalin.baibian.sucai_ui.details_ui.compare_mode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.valvalin.baibian.R

class TempTestActivity : AppCompatActivity() {

    companion object {
        fun startThisAct(activity: Activity) {
            val intent = Intent(activity, TempTestActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the theme applies when the window and views are created.
        setTheme(R.style.activityAlphaAnim)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_activity)
    }
}
