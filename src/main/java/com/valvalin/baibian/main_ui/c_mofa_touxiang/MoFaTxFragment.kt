/*
 * Shows two horizontal picture lists fed by the view model and lets the user pick photos to start
 * a new creation. initData asks the view model to load the lists, and observeViewModel builds a
 * fresh adapter for each list every time its LiveData is set. The lists are started in onResume
 * and stopped in onPause. The create button first goes through CheckPayUtils.checkAgree and then
 * opens the photo picker. The picked result returns through onActivityResult, is parsed by
 * myPhotoManager, and is handed to ScMofaModeActivity in mode SC_TYPE_MFTX.
 */
package com.valvalin.baibian.main_ui.c_mofa_touxiang

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.valvalin.baibian.app_config.SucaiBaseConfig
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.MainFmcMofaPageBinding
import com.valvalin.baibian.history_ui.HistoryResultGroupActivity
import com.valvalin.baibian.sucai_ui.details_ui.CheckPayUtils
import com.valvalin.baibian.sucai_ui.details_ui.mo_fa_ui.ScMofaModeActivity
import com.valvalin.baibian.sucai_ui.list_ui.adapter.MofaPicAdapter
import com.alveren.image_pick.MyPhotoManager
import com.alveren.image_pick.PhotoChooseActicity
import com.alveren.lib_base.bae_ui.fragment.BaseVbVmFragment
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.HandlerUtils

class MoFaTxFragment : BaseVbVmFragment<MainFmcMofaPageBinding, MoFaTxViewMode>() {
    object Util {
        /**
         * processId goes into the arguments Bundle so it is kept when the system recreates the
         * fragment.
         */
        fun newInstance(processId: String): MoFaTxFragment {
            val bundle = Bundle()
            bundle.putString("processId", processId)
            return MoFaTxFragment().apply { arguments = bundle }
        }
    }

    override fun getViewModelClass(): Class<MoFaTxViewMode> {
        return MoFaTxViewMode::class.java
    }

    override fun getViewBinding(): MainFmcMofaPageBinding {
        return MainFmcMofaPageBinding.inflate(layoutInflater)
    }

    /**
     * Both adapters stay null until the first list arrives, and each new emission replaces them
     * outright.
     */
    private var mMofaPicAdapterA: MofaPicAdapter? = null
    private var mMofaPicAdapterB: MofaPicAdapter? = null

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    override fun initWidget() {
        super.initWidget()

        binding.apply {
            MyRecyclerViewUtils.initAsLinear_H(context, aRecyclerView)
            MyRecyclerViewUtils.initAsLinear_H(context, bRecyclerView)

            createButton.setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // If lifecycleActivity is null, the click does nothing, so no agreement check
                    // or picker opens.
                    lifecycleActivity?.let { act ->
                        CheckPayUtils.checkAgree(act.baseContext, object : CheckPayUtils.AgreeCallBack {
                            override fun onAgreed() {
                                // The picker is capped at SucaiBaseConfig.MOFA_PHOTO_MAX_COUNT
                                // items and uses the mode constant from the same myPhotoManager
                                // that later parses the result.
                                PhotoChooseActicity.startActivityForResult(
                                    lifecycleActivity as Activity,
                                    SucaiBaseConfig.MOFA_PHOTO_MAX_COUNT, myPhotoManager.SELECT_PIC_BY_ALBUM_AND_CAMERA
                                )
                            }
                        })

                    }
                }
            })

            historyButton.setOnClickListener(object : OnMultiClickListener(){
                override fun onMultiClick(v: View?) {
                    lifecycleActivity?.let { act ->
                        HistoryResultGroupActivity.startThisAct(act)
                    }
                }
            })

        }


    }

    override fun initData() {
        super.initData()
        vm.reqMofaPicList()
    }

    override fun observeViewModel() {
        vm.apply {
            magicHeadList1.observe(this@MoFaTxFragment) {
                // The adapter is built from magicHeadList1.value, not the observer's argument. If
                // the fragment has no context, the adapter becomes null and the list is emptied.
                mMofaPicAdapterA = context?.let { MofaPicAdapter(it, magicHeadList1.value) }
                binding.aRecyclerView.adapter = mMofaPicAdapterA
                // init() runs only after the new adapter is attached.
                binding.aRecyclerView.init()
            }
            magicHeadList2.observe(this@MoFaTxFragment) {
                mMofaPicAdapterB = context?.let { MofaPicAdapter(it, magicHeadList2.value) }
                binding.bRecyclerView.adapter = mMofaPicAdapterB
                binding.bRecyclerView.init()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Starting here and stopping in onPause keeps each start paired with a stop across
        // resumes. List a is started with true and list b with false.
        binding.aRecyclerView.start(true)
        binding.bRecyclerView.start(false)
    }

    override fun onPause() {
        super.onPause()
        binding.aRecyclerView.stop()
        binding.bRecyclerView.stop()
    }

    /**
     * One instance serves both the picker launch and result parsing, so both use the same request
     * constants.
     */
    val myPhotoManager = MyPhotoManager()
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        myPhotoManager.onActivityResult(
            lifecycleActivity,
            requestCode,
            resultCode,
            data
        ) {
            // A null result leaves the user on this page with no navigation.
            it?.let {
                if (lifecycleActivity != null) {
                    ScMofaModeActivity.startThisAct(
                        requireActivity(),
                        emAiMakeMode.SC_TYPE_MFTX,
                        it
                    )
                } else {
                    //activity 尚未就绪时延迟再跳转
                    HandlerUtils.runOnUiThreadDelay({
                        // The 400 ms wait comes before requireActivity() is called again.
                        ScMofaModeActivity.startThisAct(
                            requireActivity(),
                            emAiMakeMode.SC_TYPE_MFTX,
                            it
                        )
                    }, 400)
                }
            }
        }
    }

}
