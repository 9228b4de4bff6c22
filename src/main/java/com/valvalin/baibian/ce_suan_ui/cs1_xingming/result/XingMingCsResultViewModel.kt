/*
 * Builds AI prompts for a couple-compatibility reading and publishes each answered question to the
 * UI. init must run first: it stores the context and four intent extras and fills a fixed list of
 * five locked question items, which it returns for display. reqAiCeSuan maps an item's title to a
 * prompt through getQuestion and sends it inside launchLoading. On the callback it writes the
 * reply into that same item on the UI thread and posts it to mCeSuanRetDataBean; items with no
 * prompt are posted unchanged.
 */
package com.valvalin.baibian.ce_suan_ui.cs1_xingming.result

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.R
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.ai.AiRequstUtils
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.StringUtil

class XingMingCsResultViewModel : MyBaseViewModel() {
    /**
     * Observers receive the same item object passed to reqAiCeSuan, now carrying its result text.
     */
    val mCeSuanRetDataBean: MutableLiveData<CsResultItemData> by lazy { MutableLiveData() }

    lateinit var context: Context
    lateinit var boyName: String
    lateinit var boyBirthday: String
    lateinit var girlName: String
    lateinit var girlBirthday: String
    private val emptyList = mutableListOf<CsResultItemData>()

    fun init(context: Context, intent: Intent): MutableList<CsResultItemData> {
        this.context = context
        // When an extra is missing, getStringExtra gives null and toString turns it into the text
        // "null", so every lateinit field is set once init returns.
        this.boyName = intent.getStringExtra("boyName").toString()
        this.boyBirthday = intent.getStringExtra("boyBirthday").toString()
        this.girlName = intent.getStringExtra("girlName").toString()
        this.girlBirthday = intent.getStringExtra("girlBirthday").toString()
        // The guard keeps a second init call from appending another five items; each call returns
        // the same list instance.
        if (emptyList.isEmpty()) initEmptyQuestArray()
        return emptyList
    }

    fun reqAiCeSuan(question: CsResultItemData) {
        launchLoading {
            val questionText = getQuestion(question.title)
            if (StringUtil.isNotEmpty(questionText)) {
                AiRequstUtils.getInstance(context).sendPostRequest(
                    questionText!!,
                    object : AiRequstUtils.AiResultCb {
                        override fun onResult(msg: String?) {
                            // LiveData value may only be set on the main thread, so the write goes
                            // through HandlerUtils.
                            HandlerUtils.runOnUiThread {
                                question.result = msg
                                mCeSuanRetDataBean.value = (question)
                            }
                        }
                    }
                )
            } else {
                // no prompt for this title: post the item without a result
                mCeSuanRetDataBean.value = (question)
            }
        }
    }

    private fun initEmptyQuestArray() {
        // Order matters: getQuestion matches titles against indices 0 to 4 of this list.
        emptyList.add(CsResultItemData("你们适合在一起吗?", R.drawable.cs_item_lock))
        emptyList.add(CsResultItemData("你们的恋爱基础如何?", R.drawable.cs_item_lock))
        emptyList.add(CsResultItemData("你们的感情质量如何?", R.drawable.cs_item_lock))
        emptyList.add(CsResultItemData("你们能否走到一起?", R.drawable.cs_item_lock))
        emptyList.add(CsResultItemData("婚后能否白首到老?", R.drawable.cs_item_lock))
    }

    /**
     * Must follow init, since it reads emptyList by index (an empty list throws here) and the
     * lateinit name fields. Matching is by title string equality, so a null or unknown title falls
     * through every branch.
     */
    private fun getQuestion(questionTitle: String?): String? {
        when {
            questionTitle == emptyList[0].title -> {
                // 处理第一个选项的问题
                return """假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰判断两个人适合在一起吗？
                    返回请直接以“适合匹配”开始，
                    男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                    女方的姓名:$girlName，出生日期为公历$girlBirthday
                """.trimIndent()
            }

            // Each branch embeds both names and birthdays and asks for a reply that starts with a
            // fixed phrase tied to that question.
            questionTitle == emptyList[1].title -> {
                // 处理第二个选项的问题
                return """
                假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰，将生辰转换成农历，预测判断他们恋爱基础如何，
                返回请直接以“恋爱基础”开始，
                男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                女方的姓名:$girlName，出生日期为公历$girlBirthday
            """.trimIndent()
            }

            questionTitle == emptyList[2].title -> {
                // 处理第三个选项的问题
                return """
                假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰，将生辰转换成农历，预测判断他们感情质量如何，
                返回请直接以“感情质量”开始，
                男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                女方的姓名:$girlName，出生日期为公历$girlBirthday
            """.trimIndent()
            }

            questionTitle == emptyList[3].title -> {
                // 处理第四个选项的问题
                return """
                假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰，将生辰转换成农历, 预测判断他们能否走到一起，
                返回请直接以“走到一起”开始，
                男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                女方的姓名:$girlName，出生日期为公历$girlBirthday
            """.trimIndent()
            }

            questionTitle == emptyList[4].title -> {
                // 处理第五个选项的问题
                return """
                假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰，将生辰转换成农历，预测判断他们婚后是否可以能白头偕老，
                返回请直接以“白头偕老”开始，
                男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                女方的姓名:$girlName，出生日期为公历$girlBirthday
            """.trimIndent()
            }
        }
        // A null here makes reqAiCeSuan skip the request and post the item as it is.
        return null
    }
}
