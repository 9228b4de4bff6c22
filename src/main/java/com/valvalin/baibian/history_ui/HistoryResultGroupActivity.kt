/*
 * Shows the saved generation history as a two-column grid that reloads by pull-to-refresh.
 * startThisAct opens the screen only after the storage and camera permission check succeeds.
 * initWidget wires the refresh listener to the view model's getAllHistoryMaked and then starts a
 * refresh. observeViewModel handles each list the view model publishes: it rebuilds the adapter,
 * ends the refresh and shows or hides the empty text. Tapping a tile passes its HistoryMakedBean
 * to the details screen.
 */
package com.valvalin.baibian.history_ui

import android.app.Activity
import android.content.Intent
import android.view.View

import com.valvalin.baibian.databinding.HistoryResultGroupActBinding
import com.valvalin.baibian.history_ui.adapter.HistoryGroupAdapter
import com.valvalin.baibian.history_ui.bean.HistoryMakedBean
import com.valvalin.baibian.history_ui.details_ui.HistoryResultDetailsActivity
import com.alveren.common.permission.AutoPermissionUtils
import com.alveren.common.permission.PermissionCheckWidget
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils

class HistoryResultGroupActivity:BaseVbVmActivity<HistoryResultGroupActBinding, HistroyResultGroupViewModel>(){
    companion object{
        fun startThisAct(activity: Activity){
            // Navigation happens only in onSucessed; on rejection or failure the callbacks do
            // nothing, so the screen simply does not open.
            PermissionCheckWidget.checkForStorageAndCamera(activity,object:
                AutoPermissionUtils.PermissionCallback {
                override fun onSucessed() {
                    val intent = Intent(activity, HistoryResultGroupActivity::class.java)
                    activity.startActivity(intent)
                }

                override fun onEverReject() {}

                override fun onFailed() {}

            })
        }
    }

    override fun getViewModelClass(): Class<HistroyResultGroupViewModel>
    = HistroyResultGroupViewModel::class.java

    override fun getViewBinding(): HistoryResultGroupActBinding
            = HistoryResultGroupActBinding.inflate(layoutInflater)

    override fun initWidget() {
        super.initWidget()
        initPageTitle("生成记录")

        val binding = getBinding()
        binding.apply {
            nonTxt.visibility = View.GONE
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(false)
            // Hiding the empty text first keeps it off the screen while the reload runs; the
            // observer sets it again once data arrives.
            refreshLayout.setOnRefreshListener {
                nonTxt.visibility = View.GONE
                getVm().getAllHistoryMaked()
            }

            MyRecyclerViewUtils.initAsGrid(
                this@HistoryResultGroupActivity,
                historyRecyclerView,
                2,
                4
            )
        }
        // Runs after the listener is set, so the first load goes through the same path as a manual
        // pull.
        getBinding().refreshLayout.autoRefresh()
    }

    private lateinit var historyAdapter: HistoryGroupAdapter
    override fun isStatusBarAsWhiteMode(): Boolean = true

    override fun observeViewModel() {
        val vm = getVm()
        vm.historyMakedList.observe(this){
            // A new adapter is built for each emitted list, so the click listener below is
            // attached again every time.
            historyAdapter = HistoryGroupAdapter(vm.historyMakedList.value)
            getBinding().historyRecyclerView.adapter = historyAdapter

            getBinding().refreshLayout.finishRefresh()
            if(historyAdapter.itemCount==0){
                getBinding().nonTxt.visibility = View.VISIBLE
            }else{
                getBinding().nonTxt.visibility = View.GONE
            }

            historyAdapter.setOnItemClickListener { adapter, view, position ->
                HistoryResultDetailsActivity.startThisAct(this,adapter.getItem(position) as HistoryMakedBean)
            }
        }
    }
}
