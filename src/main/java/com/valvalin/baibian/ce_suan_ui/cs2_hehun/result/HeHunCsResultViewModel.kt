/*
 * Holds the state behind a marriage-compatibility result screen. init copies the two names and
 * birthdays from the launching Intent and returns five fixed question items with a lock icon.
 * reqAiCeSuan turns a picked item's title into a prompt via getQuestion, sends it through
 * AiRequstUtils, and posts the item with its result through mCeSuanRetDataBean. init must run
 * first, since the prompts read the lateinit fields and getQuestion indexes the question list.
 */
package com.valvalin.baibian.ce_suan_ui.cs2_hehun.result

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.valvalin.baibian.R
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.ai.AiRequstUtils
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.StringUtil

class HeHunCsResultViewModel : MyBaseViewModel() {
    /**
     * Observers receive the same item instance that was requested, with result filled in when an
     * answer arrived.
     */
    val mCeSuanRetDataBean by lazy { MutableLiveData<CsResultItemData>() }
    lateinit var context: Context
    lateinit var boyName: String
    lateinit var boyBirthday: String
    lateinit var girlName: String
    lateinit var girlBirthday: String
    /**
     * Filled once with five items; getQuestion matches titles against these entries by position,
     * so their order decides which prompt each question gets.
     */
    private var emptyList: MutableList<CsResultItemData> = mutableListOf()

    private fun initEmptyQuestArray() {
        emptyList.add(CsResultItemData("双方是否八字相合?", R.drawable.cs_item_lock))
        emptyList.add(CsResultItemData("双方的恋爱性格如何?", R.drawable.cs_item_lock))
        emptyList.add(CsResultItemData("双方彼此内心的想法?", R.drawable.cs_item_lock))
        emptyList.add(CsResultItemData("未来的婚后生活是否和谐?", R.drawable.cs_item_lock))
        emptyList.add(CsResultItemData("未来冲突如何化解?", R.drawable.cs_item_lock))
    }

    fun init(context: Context, intent: Intent):List<CsResultItemData> {
        this.context = context
        // getStringExtra yields null for a missing key, and toString on null gives the text
        // "null", which would then appear inside the prompts.
        boyName = intent.getStringExtra("boyName").toString();
        boyBirthday = intent.getStringExtra("boyBirthday").toString();
        girlName = intent.getStringExtra("girlName").toString();
        girlBirthday = intent.getStringExtra("girlBirthday").toString();
        // The guard keeps repeat init calls from appending duplicates, and the same list instance
        // is returned each time.
        if (emptyList.isEmpty()) initEmptyQuestArray()
        return emptyList
    }

    fun reqAiCeSuan(question: CsResultItemData) {
        launchLoading {
            val questText = getQuestion(question.title)
            if (StringUtil.isNotEmpty(questText)) {
                AiRequstUtils.getInstance(context).sendPostRequest(questText!!, object : AiRequstUtils.AiResultCb {
                    override fun onResult(result: String?) {
                        // The LiveData value is set inside runOnUiThread because setValue must run
                        // on the main thread.
                        HandlerUtils.runOnUiThread {
                            question.result = result
                            mCeSuanRetDataBean.value = question
                        }
                    }
                })
            } else {
                // A title with no matching prompt is posted back unchanged, with result left as it
                // was.
                mCeSuanRetDataBean.value = question
            }
        }
    }

    private fun getQuestion(questionTitle: String?): String? {
        return when (questionTitle) {
            // Titles are compared in list order; each prompt asks for the birthdays converted to
            // the lunar calendar and for an answer that opens with a fixed heading.
            emptyList[0].title -> {
                """假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰将生辰转换成农历，判断他们是否八字相合，
                    返回请直接以“八字分析”开始，
                    男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                    女方的姓名:$girlName，出生日期为公历$girlBirthday
                """.trimIndent()
            }
            
            emptyList[1].title -> {
                """
                假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰，将生辰转换成农历，预测判断他们恋爱性格如何，
                返回请直接以“恋爱性格”开始，
                男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                女方的姓名:$girlName，出生日期为公历$girlBirthday
            """.trimIndent()
            }
            emptyList[2].title -> {
                """
                假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰，将生辰转换成农历，预测他们双方彼此内心的想法如何，
                返回请直接以“彼此内心”开始，
                男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                女方的姓名:$girlName，出生日期为公历$girlBirthday
            """.trimIndent()
            }
            emptyList[3].title -> {
                """
                假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰，将生辰转换成农历, 预测判断他们婚后生活是否和谐，
                返回请直接以“婚后生活”开始，
                男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                女方的姓名:$girlName，出生日期为公历$girlBirthday
            """.trimIndent()
            }
            emptyList[4].title -> {
                """
                假定你是一名精通易经和传统命理学的师傅，请根据双方的名字和生辰，将生辰转换成农历，预测他们如果未来有冲突如何化解，
                返回请直接以“冲突化解”开始，
                男方的姓名:$boyName，出生日期为公历:$boyBirthday，
                女方的姓名:$girlName，出生日期为公历$girlBirthday
            """.trimIndent()
            }
            
            else -> null
        }
    }
}
