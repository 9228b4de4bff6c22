/*
 * Builds AI-generated answers for a fixed set of six questions about a person, using the name, sex
 * and birthday passed in through an Intent. init must run first: it stores the context, reads the
 * extras and fills the question list that the screen shows. reqAiCeSuan then takes one item from
 * that list and turns its title into a prompt with getQuestion. It sends the prompt through
 * AiRequstUtils and posts the same item, with its result filled in, to mCeSuanRetDataBean.
 */
package com.valvalin.baibian.ce_suan_ui.cs4_yinyuan.resut

import android.content.Context
import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.valvalin.baibian.R
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.ai.AiRequstUtils
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.StringUtil

class YinYuanCsResultViewModel() : MyBaseViewModel() {
    lateinit  var personName:String
    lateinit  var sex:String
    lateinit  var personBirthday:String
    /**
     * Each answered item is posted here as the same object the caller passed in, now carrying the
     * reply in result.
     */
    val mCeSuanRetDataBean by lazy {
        MutableLiveData<CsResultItemData>()
    }

    /**
     * Holds the six question items in a fixed order, and getQuestion matches titles against these
     * indexes. Reordering or inserting items changes which prompt wording a title gets.
     */
    private val emptyList = mutableListOf<CsResultItemData>()
    lateinit  var context:Context

    fun init(context:Context,intent: Intent): MutableList<CsResultItemData> {
       this.context=context
        // getStringExtra gives null for a missing extra, and toString turns that into the text
        // "null". These fields are therefore always non-null strings that go straight into the
        // prompt.
        personName=intent.getStringExtra("personName").toString()
        sex = intent.getStringExtra("sex").toString()
        personBirthday = intent.getStringExtra("personBirthday").toString()
        // The guard keeps the list from filling twice when init runs again on the same ViewModel,
        // and the same list instance is returned each time.
        if (emptyList.isEmpty()) initEmptyQuestArray()
        return emptyList
    }

    fun reqAiCeSuan(question: CsResultItemData) {
        launchLoading{
           val questionStr = getQuestion(question.title)
            // A title that matches no item gives null or empty, so the item is posted back
            // unchanged and no request is sent.
            if(StringUtil.isNotEmpty(questionStr)){
                val aiRequstUtils = AiRequstUtils.getInstance(context)
                aiRequstUtils.sendPostRequest(questionStr!!,
                    object : AiRequstUtils.AiResultCb {
                        override fun onResult(msg: String?) {
                            // LiveData.value may only be set on the main thread, which is why the
                            // callback switches threads before writing.
                            HandlerUtils.runOnUiThread {
                                question.result = msg
                                mCeSuanRetDataBean.value = question
                            }
                        }
                    }
                )
            }else{
                //发送数据去观察
                mCeSuanRetDataBean.value = question
            }
        }
    }
    /**
     * Every item starts with the lock drawable.
     */
    private fun initEmptyQuestArray() {
        emptyList.add(
            CsResultItemData(
                "另一半的外貌特征如何?",
                R.drawable.yycs_ret_lock
            )
        )
        emptyList.add(
            CsResultItemData(
                "另一半的性格如何?",
                R.drawable.yycs_ret_lock
            )
        )
        emptyList.add(
            CsResultItemData(
                "另一半的职业如何?",
                R.drawable.yycs_ret_lock
            )
        )
        emptyList.add(
            CsResultItemData(
                "另一半的财力如何?",
                R.drawable.yycs_ret_lock
            )
        )
        emptyList.add(
            CsResultItemData(
                "双方以什么方式相识?",
                R.drawable.yycs_ret_lock
            )
        )
        emptyList.add(
            CsResultItemData(
                "双方谁会在恋爱中比较强势?",
                R.drawable.yycs_ret_lock
            )
        )
    }
    /**
     * Compares the title by string equality against each stored item in order. For example, the
     * third item's title yields the prompt that asks for a reply starting with its career marker.
     * This needs init first: on an empty list the emptyList[0] lookup throws, and the lateinit
     * fields would be unset.
     */
    private fun getQuestion(questionTitle: String?): String? {

        if(questionTitle==emptyList[0].title){
            return """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测$questionTitle，
                返回请直接以“预测外貌”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
                """.trimIndent()
        }else if(questionTitle==emptyList[1].title){
            return """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测此人${questionTitle}，
                返回请直接以“预测性格”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        }else if(questionTitle==emptyList[2].title){
            return """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测$questionTitle，
                返回请直接以“预测职业”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        }else if(questionTitle==emptyList[3].title){
            return """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测$questionTitle，
                返回请直接以“预测财富”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        }else if(questionTitle==emptyList[4].title){
            return """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测$questionTitle，
                返回请直接以“预测相识”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        }else if(questionTitle==emptyList[5].title){
            return """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测$questionTitle，
                返回请直接以“预测恋爱”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
        }
        // Reached for a null title or one that is not in the list.
        return null
    }

}
