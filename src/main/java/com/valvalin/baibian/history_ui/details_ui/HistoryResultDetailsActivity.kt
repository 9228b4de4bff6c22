/*
 * Shows the details of one history entry. It takes the HistoryMakedBean passed as an Intent extra
 * and lists its faceFuseResultBean.resultContent in the morePhotosList RecyclerView through
 * HistoryDetailsAdapter. Callers start it through startThisAct so that the extra sits under the
 * key initWidget reads. The paired view model holds no state and is observed for nothing.
 */
package com.valvalin.baibian.history_ui.details_ui

import android.app.Activity
import android.content.Intent

import com.valvalin.baibian.databinding.HistoryResultDetailsActBinding
import com.valvalin.baibian.history_ui.adapter.HistoryDetailsAdapter
import com.valvalin.baibian.history_ui.bean.HistoryMakedBean
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils

class HistoryResultDetailsActivity : BaseVbVmActivity<HistoryResultDetailsActBinding, HistroyResultDetailsViewModel>() {
    private lateinit var historyDetailsAdapter: HistoryDetailsAdapter
    override fun getViewBinding(): HistoryResultDetailsActBinding {
        return HistoryResultDetailsActBinding.inflate(layoutInflater)
    }

    override fun initWidget() {
        super.initWidget()
        initPageTitle("")
        // If the extra is missing, the let block is skipped, so the list never gets an adapter and
        // historyDetailsAdapter stays uninitialised; any later read of it would throw.
        val receivedData: HistoryMakedBean? = intent.getParcelableExtra("theMakedData")
        binding.apply {
            receivedData?.let { theMakedData ->
                historyDetailsAdapter = HistoryDetailsAdapter(theMakedData.faceFuseResultBean.resultContent)
                MyRecyclerViewUtils.initAsLinear_V(this@HistoryResultDetailsActivity, morePhotosList)
                morePhotosList.adapter = historyDetailsAdapter
            }
        }
    }

    override fun observeViewModel() {
        vm.apply {

        }
    }

    override fun getViewModelClass(): Class<HistroyResultDetailsViewModel> {
        return HistroyResultDetailsViewModel::class.java
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    companion object {
        /**
         * Stores the bean under "theMakedData", the same key initWidget reads back, and launches
         * from the given activity.
         */
        fun startThisAct(activity: Activity, theMakedData: HistoryMakedBean) {
            val intent = Intent(activity, HistoryResultDetailsActivity::class.java)
            intent.putExtra("theMakedData", theMakedData)
            activity.startActivity(intent)
        }
    }
}
