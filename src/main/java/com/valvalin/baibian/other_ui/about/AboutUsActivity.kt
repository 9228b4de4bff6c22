/*
 * About page that fills menuLayout with three rows that open agreement pages in a web view, two
 * rows of fixed text, and a label showing the app name and version.
 */
package com.valvalin.baibian.other_ui.about

import android.app.Activity
import android.content.Intent
import android.view.View

import com.valvalin.baibian.R
import com.valvalin.baibian.databinding.AboutUsActBinding
import com.valvalin.baibian.main_ui.e_me.sub.MePageMenuView.Util.newInstance
import com.valvalin.baibian.main_ui.e_me.sub.MePageMenuView.Util.newInstance2
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.web_view.ThirdWebviewOfAgentActivity
import com.alveren.web_view.stH5Para
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.CommonUtils

class AboutUsActivity : BaseVbVmActivity<AboutUsActBinding, AboutUsViewModel>() {

    override fun getViewBinding(): AboutUsActBinding {
        return AboutUsActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()

        this.initPageTitle(
            "关于我们"
        )

        // Each link row reads its URL from the cached app base data at click time; if
        // getAppBaseData returns null, the click does nothing.
        binding.menuLayout.addView(
            newInstance(this, "用户协议", R.drawable.me_yhxy, object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    LocalSpUtils.Utils.getAppBaseData()?.let {
                        ThirdWebviewOfAgentActivity.startThisAct(
                            this@AboutUsActivity, stH5Para(it.me_yhxy_url)
                        )
                    }
                }
            })
        )
        binding.menuLayout.addView(
            newInstance(this, "隐私协议", R.drawable.me_ysxy, object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    LocalSpUtils.Utils.getAppBaseData()?.let {
                        ThirdWebviewOfAgentActivity.startThisAct(
                            this@AboutUsActivity, stH5Para(it.me_ysxy_url)
                        )
                    }
                }
            })
        )

        binding.menuLayout.addView(
            newInstance(this, "版权说明", R.drawable.me_bqsm, object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    LocalSpUtils.Utils.getAppBaseData()?.let {
                        ThirdWebviewOfAgentActivity.startThisAct(
                            this@AboutUsActivity, stH5Para(it.me_bqsm_url)
                        )
                    }
                }
            })
        )


        // Rows built with newInstance2 show a fixed text value and have no click listener.
        binding.menuLayout.addView(
            newInstance2(this, "模型名称", R.drawable.me_bqsm, "青禾人脸融合算法")
        )

        binding.menuLayout.addView(
            newInstance2(this, "算法备案号", R.drawable.me_bqsm, "网信算备\n310112041174101240013号")
        )

        val appName = resources.getString(R.string.app_out_name)
        val versionName = CommonUtils.getAppVersionName(this)
        // For example, an app name "X" and version "1.2.0" give the two-line text "X" then
        // "v1.2.0".
        binding.appInfo.setText(appName + "\nv" + versionName)
    }

    /**
     * Nothing is observed, since AboutUsViewModel adds no state.
     */
    override fun observeViewModel() {
        vm.apply {

        }
    }

    companion object {
        // 定义一个启动Activity的静态方法
        fun startThisAct(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity, AboutUsActivity::class.java
                )
            )
        }
    }

    override fun getViewModelClass(): Class<AboutUsViewModel> = AboutUsViewModel::class.java
    override fun isStatusBarAsWhiteMode(): Boolean = true
}
