/*
 * Asks an AI text service for two kinds of advice, a daily menu for older people and a pension
 * estimate, and publishes each reply through its own LiveData. Each request runs inside
 * launchLoading and gets the shared AiRequstUtils instance for the given context. It posts a
 * prompt through that instance. The reply callback hops to the UI thread before setting the
 * LiveData value.
 */
package com.valvalin.baibian.main_ui.h_box

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.ai.AiRequstUtils
import com.alveren.widget.utils.HandlerUtils

class ToolBoxViewMode : MyBaseViewModel() {
    /**
     * Holds only the latest reply text; each new reply replaces the last one and is passed to
     * active observers.
     */
    val mCaiPuRetDataBean: MutableLiveData<String> by lazy { MutableLiveData() }
    val mYangLaoJinRetDataBean: MutableLiveData<String> by lazy { MutableLiveData() }
    fun reqAiiCaiPu(context: Context) {
        launchLoading {
            AiRequstUtils.getInstance(context)
                .sendPostRequest(
                    "假定今天的节气气候情况，推荐一个合适的菜谱给老年人，" +
                            "内容包括早餐、午餐、晚餐，返回请以”早餐推荐：“开始"
                )
                { msg ->
                    HandlerUtils.runOnUiThread {
                        // LiveData.value may only be set on the main thread, so the callback,
                        // whose thread is not fixed here, goes through runOnUiThread.
                        mCaiPuRetDataBean.value = msg
                    }
                }
        }
    }

    fun reqAiYangLaojin(context: Context, city: String, birthDay: String, yearCount: String) {
        launchLoading {
            // The three inputs are joined into the prompt unchecked, so an empty argument leaves
            // an empty field after its label.
            val content = "省份城市：" + city + "，出生时间：" + birthDay + "，已缴纳年数：" +
                    yearCount + "，请预估下未来的退休金，返回请以下面文字开始\"预估您的退休金为:\""
            AiRequstUtils.getInstance(context)
                .sendPostRequest(
                    content,
                    object : AiRequstUtils.AiResultCb {
                        // This request passes a full AiResultCb object rather than a lambda so it
                        // can answer true here.
                        override fun isPlusMode(): Boolean {
                            return true
                        }

                        override fun onResult(msg: String?) {
                            HandlerUtils.runOnUiThread {
                                // msg is nullable, so observers of this LiveData can receive null.
                                mYangLaoJinRetDataBean.value = msg
                            }
                        }
                    }
                )
        }
    }
}
