/*
 * The home-screen calculation page turns taps on its entry views into launches of five calculation
 * activities. initWidget sets the title, looks up eight views by id and stores them in lateinit
 * fields. It then attaches click listeners to those views and to three views reached through
 * binding properties. Several entries share a target activity. Each launch runs only when
 * getLifecycleActivity returns an activity. No view-model state is observed, and Util.newInstance
 * builds the fragment with a "processId" argument.
 */
package com.valvalin.baibian.main_ui.c_cesuan

import android.os.Bundle
import android.view.View

import com.valvalin.baibian.R
import com.valvalin.baibian.ce_suan_ui.cs1_xingming.XingMingCsActivity
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.HeHunCsActivity
import com.valvalin.baibian.ce_suan_ui.cs3_shengchen.ShengChenCsActivity
import com.valvalin.baibian.ce_suan_ui.cs4_yinyuan.YinYuanCsActivity
import com.valvalin.baibian.ce_suan_ui.cs5_liunian.LiuNianCsActivity
import com.valvalin.baibian.databinding.MainFmcCesuanPageBinding
import com.alveren.lib_base.bae_ui.fragment.BaseVbVmFragment

/**首页页面-测算页面*/
class CeSuanFragment
    : BaseVbVmFragment<MainFmcCesuanPageBinding, CeSuanViewMode>() {

    // Assigned only in initWidget. Reading any of these lateinit fields before then throws
    // UninitializedPropertyAccessException.
    lateinit var xingming_xiangpi: View
    lateinit var xingming_peidui: View
    lateinit var bazi_hehun: View

    lateinit var shengchen_cesuan: View
    lateinit var yinyuan_ceshi: View
    lateinit var taohua_zhishu: View

    lateinit var shinian_dayun: View
    lateinit var hunqian_hehun: View


    override fun getViewBinding(): MainFmcCesuanPageBinding {
        return MainFmcCesuanPageBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<CeSuanViewMode> {
        return CeSuanViewMode::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return false
    }

    // Left empty, so the page's behaviour comes only from its layout and the click handlers set in
    // initWidget.
    override fun observeViewModel() {
    }

    // super.initWidget runs first, then the title is set, then views are looked up, and only then
    // are listeners attached, since each listener needs its view already found.
    override fun initWidget() {
        super.initWidget()
        initFmTitle("测算")
        val thisViewBiding = getBinding()

        // These views are found with findViewById on the binding root, unlike rmXmpd, cesuanBanner
        // and rmTuodan, which are binding properties.
        xingming_peidui = thisViewBiding.root.findViewById(R.id.xingming_peidui)
        bazi_hehun = thisViewBiding.root.findViewById(R.id.bazi_hehun)

        shengchen_cesuan = thisViewBiding.root.findViewById(R.id.shengchen_cesuan)
        yinyuan_ceshi = thisViewBiding.root.findViewById(R.id.yinyuan_ceshi)

        shinian_dayun = thisViewBiding.root.findViewById(R.id.shinian_dayun)
        hunqian_hehun = thisViewBiding.root.findViewById(R.id.hunqian_hehun)

        xingming_xiangpi = thisViewBiding.root.findViewById(R.id.xingming_xiangpi)
        taohua_zhishu = thisViewBiding.root.findViewById(R.id.taohua_zhishu)

        // xingming_xiangpi, xingming_peidui and rmXmpd all open XingMingCsActivity.
        xingming_xiangpi.setOnClickListener {
            // When no activity is returned, for example after the fragment is detached, the tap
            // does nothing.
            getLifecycleActivity()?.let { act ->
                XingMingCsActivity.startThisAct(act)
            }
        }

        xingming_peidui.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                XingMingCsActivity.startThisAct(act)
            }
        }


        thisViewBiding.rmXmpd.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                XingMingCsActivity.startThisAct(act)
            }
        }

        // cesuanBanner, bazi_hehun and hunqian_hehun all open HeHunCsActivity.
        thisViewBiding.cesuanBanner.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                HeHunCsActivity.startThisAct(act)
            }
        }

        bazi_hehun.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                HeHunCsActivity.startThisAct(act)
            }
        }

        hunqian_hehun.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                HeHunCsActivity.startThisAct(act)
            }
        }

        shengchen_cesuan.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                ShengChenCsActivity.startThisAct(act)
            }
        }

        // yinyuan_ceshi, taohua_zhishu and rmTuodan all open YinYuanCsActivity.
        yinyuan_ceshi.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                YinYuanCsActivity.startThisAct(act)
            }
        }

        taohua_zhishu.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                YinYuanCsActivity.startThisAct(act)
            }
        }
        thisViewBiding.rmTuodan.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                YinYuanCsActivity.startThisAct(act)
            }
        }

        // shinian_dayun is the one entry that opens LiuNianCsActivity.
        shinian_dayun.setOnClickListener {
            getLifecycleActivity()?.let { act ->
                LiuNianCsActivity.startThisAct(act)
            }
        }


    }

    override fun initData() {
        super.initData()
    }


    object Util {
        /**
         * Puts processId into a new Bundle under the key "processId" and attaches it as the
         * fragment's arguments before returning it.
         */
        fun newInstance(processId: String): CeSuanFragment {
            val args = Bundle()
            args.putString("processId", processId)
            val fragment = CeSuanFragment()
            fragment.arguments = args
            return fragment
        }

    }
}
