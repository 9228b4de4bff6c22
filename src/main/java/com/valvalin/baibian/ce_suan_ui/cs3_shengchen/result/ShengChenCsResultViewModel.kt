/*
 * Keeps six fixed life-reading questions and, when one is picked, builds an AI prompt from the
 * person's name, sex and birthday and publishes the item with its answer. init must run first: it
 * sets the context and person fields and fills the question list, and reqAiCeSuan and getQuestion
 * both rely on these. Answers reach observers through mCeSuanRetDataBean, one item per request.
 */
package com.valvalin.baibian.ce_suan_ui.cs3_shengchen.result

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.valvalin.baibian.R
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.ai.AiRequstUtils
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.StringUtil

class ShengChenCsResultViewModel : MyBaseViewModel() {

    /**
     * Set only by init; reqAiCeSuan reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    /**
     * Emits each question item after a request, with its result filled in when a prompt was sent.
     */
    val mCeSuanRetDataBean: MutableLiveData<CsResultItemData> by lazy {MutableLiveData<CsResultItemData>()}

    /**
     * Holds the six questions in a fixed order; getQuestion picks its prompt by position in this
     * list.
     */
    private val emptyList = mutableListOf<CsResultItemData>()

    lateinit var personName:String
    lateinit var sex:String
    lateinit var personBirthday:String

    fun init(context: Context, intent: Intent): MutableList<CsResultItemData> {
        this.context = context

        // A missing extra makes getStringExtra return null, and toString turns that into the text
        // "null", which then goes into the prompt.
        personName  = intent.getStringExtra("personName").toString()
        sex  = intent.getStringExtra("sex").toString()
        personBirthday  = intent.getStringExtra("personBirthday").toString()

        // The guard keeps repeated init calls from adding the six questions again; the same list
        // object is returned each time.
        if (emptyList.isEmpty()) initEmptyQuestArray()
        return emptyList
    }

    fun reqAiCeSuan(
        question: CsResultItemData
    ){
        launchLoading {
            val questionText = getQuestion(question.title)
            // A null or empty prompt means an unknown title, so the item is published without
            // asking the AI.
            if(StringUtil.isNotEmpty(questionText)){
                val aiRequstUtils = AiRequstUtils.getInstance(context)
                // The check above ensures questionText is not null here.
                aiRequstUtils.sendPostRequest(questionText!!, object : AiRequstUtils.AiResultCb {
                    override fun onResult(msg: String) {
                        // The result is applied inside HandlerUtils.runOnUiThread, because
                        // LiveData's value setter must be called on the main thread.
                        HandlerUtils.runOnUiThread(){
                            question.result = msg
                            mCeSuanRetDataBean.value = question
                        }
                    }
                })
            }else{
                mCeSuanRetDataBean.value = question
            }
        }
    }

    private fun initEmptyQuestArray() {
        // Keep this order in step with the branches of getQuestion: index 0 is the luck question,
        // index 5 is family.
        emptyList.add(CsResultItemData("你一生的大运走势?", R.drawable.sccs_ret_lock))
        emptyList.add(CsResultItemData("你一生的桃花姻缘?", R.drawable.sccs_ret_lock))
        emptyList.add(CsResultItemData("你一生的财富格局?", R.drawable.sccs_ret_lock))
        emptyList.add(CsResultItemData("你一生的事业发展?", R.drawable.sccs_ret_lock))
        emptyList.add(CsResultItemData("你一生的平安健康?", R.drawable.sccs_ret_lock))
        emptyList.add(CsResultItemData("你一生的家庭关系?", R.drawable.sccs_ret_lock))
    }

    // Builds the AI prompt for the given question title; null for unknown titles.
    private fun getQuestion(title: String?): String? {
        // Titles are matched by string equality against the list entries, so an empty list (init
        // not called) throws IndexOutOfBoundsException.
        return if (title == emptyList[0].title) {
            """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测此人一生的大运走势，
                返回请直接以“八字分析”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
                """.trimIndent()
        } else if (title == emptyList[1].title) {
            """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测此人一生的桃花姻缘，
                返回请直接以“桃花姻缘”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        } else if (title == emptyList[2].title) {
            """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测此人一生的财富格局，
                返回请直接以“财富格局”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        } else if (title == emptyList[3].title) {
            """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测此人一生的事业发展，
                返回请直接以“事业发展”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        } else if (title == emptyList[4].title) {
            """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测此人一生的平安健康，
                返回请直接以“平安健康”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        } else if (title == emptyList[5].title) {
            """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测此人一生的家庭关系，
                返回请直接以“家庭关系”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        } else {
            null
        }
    }
}
