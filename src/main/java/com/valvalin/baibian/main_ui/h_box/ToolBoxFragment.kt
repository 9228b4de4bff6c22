/*
 * Shows the tools page as a fragment whose tiles each start one activity. initWidget sets the
 * title, looks up the tile views by id from the binding root into lateinit fields and gives every
 * tile a click listener. Several tiles share a target: shouji_jiasu and box_f1 open
 * YangLaojinActivity; shouji_shendian, box_f2 and the first banner open JiJiuActivity; and
 * wifi_jiance, box_f3 and the second banner open CaiPuActivity. Util.newInstance creates the
 * fragment with its processId argument.
 */
package com.valvalin.baibian.main_ui.h_box

import android.os.Bundle
import android.view.View

import com.valvalin.baibian.R
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.HeHunCsActivity
import com.valvalin.baibian.ce_suan_ui.cs4_yinyuan.YinYuanCsActivity
import com.valvalin.baibian.databinding.MainFmcTboxPageBinding
import com.valvalin.baibian.main_ui.h_box.tools.CaiPuActivity
import com.valvalin.baibian.main_ui.h_box.tools.CompassActivity
import com.valvalin.baibian.main_ui.h_box.tools.JiJiuActivity
import com.valvalin.baibian.main_ui.h_box.tools.YangLaojinActivity
import com.alveren.lib_base.bae_ui.fragment.BaseVbVmFragment

class ToolBoxFragment : BaseVbVmFragment<MainFmcTboxPageBinding, ToolBoxViewMode>() {


    override fun getViewBinding(): MainFmcTboxPageBinding = MainFmcTboxPageBinding.inflate(layoutInflater)

    override fun isStatusBarAsWhiteMode(): Boolean =false

    override fun getViewModelClass(): Class<ToolBoxViewMode> = ToolBoxViewMode::class.java

    override fun observeViewModel() {

    }

    /**
     * The lateinit fields below are assigned only here, so reading any of them before this method
     * runs throws UninitializedPropertyAccessException.
     */
    override fun initWidget() {
        super.initWidget()
        initFmTitle("工具")

        getBinding().also {
            shouji_jiasu=it.root.findViewById(R.id.shouji_jiasu)
            shouji_shendian=it.root.findViewById(R.id.shouji_shendian)
            wifi_jiance = it.root.findViewById(R.id.wifi_jiance)
            zhinanzheng=it.root.findViewById(R.id.zhinanzheng)
            box_f1=it.root.findViewById(R.id.box_f1)
            box_f2=it.root.findViewById(R.id.box_f2)
            box_f3=it.root.findViewById(R.id.box_f3)
            box_f4=it.root.findViewById(R.id.box_f4)
            hunqian_hehun=it.root.findViewById(R.id.hunqian_hehun)
            taohua_zhishu=it.root.findViewById(R.id.taohua_zhishu)
            box_banner_1=it.root.findViewById(R.id.box_banner_1)
            box_banner_2=it.root.findViewById(R.id.box_banner_2)


            shouji_jiasu.setOnClickListener {

                gotoYangLaojin()
            }
            box_f1.setOnClickListener {
                gotoYangLaojin()
            }
            shouji_shendian.setOnClickListener {
                gotoJiJiu()
            }
            box_f2.setOnClickListener {
                gotoJiJiu()
            }
            // The two banners get their listeners through the binding's generated properties
            // rather than through the fields looked up by id.
            it.boxBanner1.setOnClickListener {
                gotoJiJiu()
            }
            wifi_jiance.setOnClickListener {
                gotoCaiPu()
            }
            box_f3.setOnClickListener {
                gotoCaiPu()
            }
            it.boxBanner2.setOnClickListener {
                gotoCaiPu()
            }
            zhinanzheng.setOnClickListener {
                // When getLifecycleActivity returns null, the click is ignored and no activity
                // starts.
                getLifecycleActivity()?.also {
                    CompassActivity.startThisAct(it)
                }
            }
            box_f4.setOnClickListener {
                getLifecycleActivity()?.also {
                    CompassActivity.startThisAct(it)
                }
            }
            hunqian_hehun.setOnClickListener {
                getLifecycleActivity()?.also {
                    HeHunCsActivity.startThisAct(it)
                }
            }
            taohua_zhishu.setOnClickListener {
                getLifecycleActivity()?.also {
                    YinYuanCsActivity.startThisAct(it)
                }
            }

        }

    }

    lateinit var shouji_jiasu: View
    lateinit var shouji_shendian: View
    lateinit var wifi_jiance: View
    lateinit var zhinanzheng: View
    lateinit var box_f1: View
    lateinit var box_f2: View
    lateinit var box_f3: View
    lateinit var box_f4: View
    lateinit var hunqian_hehun: View
    lateinit var taohua_zhishu: View
    lateinit var box_banner_1: View
    lateinit var box_banner_2: View


    /**
     * These helpers are shared by the tiles and banners that open the same screen. Like the inline
     * listeners, each one skips the launch when no activity is available.
     */
    private fun gotoYangLaojin(){
        getLifecycleActivity()?.also {
            YangLaojinActivity.startThisAct(it)
        }
    }
    private fun gotoJiJiu(){
        getLifecycleActivity()?.also {
            JiJiuActivity.startThisAct(it)
        }
    }
    private fun gotoCaiPu(){
        getLifecycleActivity()?.also {
            CaiPuActivity.startThisAct(it)
        }
    }

    override fun initData() {
        super.initData()

    }


    object Util {
        /**
         * Stores processId in the fragment's arguments bundle under the key processId. Arguments
         * set before attachment are kept by the framework if the fragment is recreated.
         */
        fun newInstance( processId: String ): ToolBoxFragment {
            val args = Bundle()
            val fragment = ToolBoxFragment()
            // 这里是设置参数
            args.putString("processId", processId)
            fragment.arguments = args
            return fragment
        }
    }



}
