/*
 * Shows one category of materials as a two-column grid with pull-to-refresh and load-more, and
 * opens a detail screen for a tapped item. Util.newThisFragment stores the mode and category in
 * the arguments, and initData reads them back and starts loading the first page. Requests go to
 * SuCaiPageViewModel. Each time its list LiveData changes, the adapter data is replaced and both
 * the refresh and load-more indicators are finished.
 */
package com.valvalin.baibian.sucai_ui.list_ui

import android.os.Bundle
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.SuCaiPageFmBinding
import com.valvalin.baibian.sucai_ui.details_ui.big_mode.ScBigModeActivity
import com.valvalin.baibian.sucai_ui.list_ui.adapter.SuCaiItemAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.alveren.lib_base.bae_ui.fragment.BaseVbVmFragment
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.utils.HandlerUtils

class SuCaiPageFragment : BaseVbVmFragment<SuCaiPageFmBinding, SuCaiPageViewModel>() {
    private var aiMode: emAiMakeMode = emAiMakeMode.SC_TYPE_NONE;
    private var categoryId: String? = null;
    private lateinit var suCaiItemAdapter: SuCaiItemAdapter;

    override fun getViewBinding(): SuCaiPageFmBinding {
        return SuCaiPageFmBinding.inflate(layoutInflater);
    }

    override fun initWidget() {
        super.initWidget();


        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        // Load-more stays off while the first page does not fill the screen, so a short list does
        // not immediately ask for page two.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        // Content ignores touches during a refresh, so taps cannot reach items whose list is about
        // to be replaced.
        binding.refreshLayout.setDisableContentWhenRefresh(true);
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                GetData(true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // When no further page exists, the spinner is closed right away, because no
                // request is sent and no list update will arrive to close it.
                if (vm.isHaveMoreData()) {
                    GetData(false);
                } else {
                    stopLoadMoreAndRefresh();
                }
            }
        });


        suCaiItemAdapter = SuCaiItemAdapter(null)
        MyRecyclerViewUtils.initAsGrid(context, binding.sucaiRecyclerView, 2, 8);
        binding.sucaiRecyclerView.setAdapter(suCaiItemAdapter);

        // The position indexes the adapter data, which is reset from the view model's list on
        // every update.
        suCaiItemAdapter.setOnItemClickListener { adapter, view, position ->

            getLifecycleActivity()?.let { ScBigModeActivity.startThisAct(it, aiMode, suCaiItemAdapter.data[position]) }

        }


    }

    override fun initData() {
        super.initData()

        this.aiMode = arguments?.getSerializable("aiMode") as emAiMakeMode;
        // categoryId stays null when the argument is absent, and GetData then sends no request.
        this.categoryId = arguments?.getString("categoryId", null);
        GetData(true);
    }

    override fun observeViewModel() {
        vm.sucaiContentList.observe(this) {
            // The whole list is handed over on every update, both for a first page and for
            // appended pages, followed by a full redraw.
            suCaiItemAdapter.setList(vm.sucaiContentList.value!!);
            suCaiItemAdapter.notifyDataSetChanged();
            stopLoadMoreAndRefresh();
        }
    }

    private fun GetData(isFirst: Boolean) {
        // A request is sent only when a category is set and the mode is not SC_TYPE_NONE.
        if (this.categoryId != null && emAiMakeMode.SC_TYPE_NONE != this.aiMode) {
            vm.reqSuCaiListData(aiMode, categoryId!!, isFirst);
        }
    }

    private fun stopLoadMoreAndRefresh() {
        binding.refreshLayout?.let {
            // The finish calls go through HandlerUtils so they run on the UI thread, whichever
            // thread triggered them.
            HandlerUtils.runOnUiThread {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
            }
        }
    }

    object Util {
        /**
         * Builds the fragment with both values in its arguments, the only place those keys are
         * written.
         */
        fun newThisFragment(
            aiMode: emAiMakeMode,
            categoryId: String,
        ): SuCaiPageFragment {
            val arguments = Bundle().apply {
                putSerializable("aiMode", aiMode);
                putString("categoryId", categoryId);
            }
            var fragment = SuCaiPageFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    override fun getViewModelClass() = SuCaiPageViewModel::class.java


    override fun isStatusBarAsWhiteMode(): Boolean {

        return true;
    }


}
