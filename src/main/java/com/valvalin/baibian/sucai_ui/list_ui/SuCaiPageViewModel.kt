/*
 * Keeps a paged list of materials for one mode and category, with the current page number and the
 * page count the server last reported. A request for page 1 replaces the list, and later pages are
 * appended to the same list and posted again.
 */
package com.valvalin.baibian.sucai_ui.list_ui

import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.app_config.SucaiBaseConfig
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.data.request.SucaiListRequest
import com.alveren.http.data.response.SuCaiContentBean

class SuCaiPageViewModel : MyBaseViewModel() {

    val sucaiContentList: MutableLiveData<MutableList<SuCaiContentBean>> by lazy { MutableLiveData() }

    var pageNum = 1;
    /**
     * Starts high so that load-more is allowed before any response arrives, and is overwritten by
     * the reported page count on each response.
     */
    var maxPagesSize = 100;

    fun reqSuCaiListData(aiMode: emAiMakeMode, categoryId: String, isFirst: Boolean) {
        if (isFirst) {
            this.pageNum = 1;
        } else {
            // The page number advances before the request, for example from 2 to 3, and stays
            // there even if that request fails.
            this.pageNum++;
        }

        launchLoading {
            val sucaiListRequest = SucaiListRequest(
                aiMode.value(), categoryId, pageNum,
                SucaiBaseConfig.PAGE_SIZE
            )

            val sucaiListResultBean = httpServiceModel.queryMaterialList(sucaiListRequest);

            maxPagesSize = sucaiListResultBean.pages;

            if (1 == pageNum) {
                sucaiContentList.value = sucaiListResultBean.scDataList.toMutableList();
            } else {
                sucaiContentList.value?.let {
                    it.addAll(sucaiListResultBean.scDataList);
                    // Re-post the appended list so observers refresh the page
                    sucaiContentList.value = it;
                }
            }

        }

    }

    fun isHaveMoreData(): Boolean {
        // With pages = 3, after page 3 is loaded, 3 < 3 is false, so no further pages are
        // requested.
        return pageNum < maxPagesSize;
    }



}
