/*
 * Holds one person's name, sex and birthday taken from an intent, together with a fixed list of
 * five locked questions. reqAiCeSuan turns a question's title into a prompt that includes that
 * person's data and sends it through AiRequstUtils. When the reply arrives, it is stored in the
 * item's result and the same item is posted to mCeSuanRetDataBean. init must run before
 * reqAiCeSuan, because the lateinit fields and the question list are only filled there.
 */
package com.valvalin.baibian.ce_suan_ui.cs5_liunian.resut

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.R
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.http.ai.AiRequstUtils
import com.alveren.widget.utils.HandlerUtils
import com.alveren.widget.utils.StringUtil

class LiuNianCsResultViewModel : MyBaseViewModel() {
    /**
     * Observers receive the very item passed to reqAiCeSuan, with its result changed in place, not
     * a separate copy.
     */
    val mCeSuanRetDataBean       by lazy { MutableLiveData<CsResultItemData>() }
    /**
     * Filled once, so repeated init calls return the same list instance and results already set on
     * its items stay.
     */
    private  val emptyList  =mutableListOf<CsResultItemData>()
    lateinit var personName:String
    lateinit var sex:String
    lateinit var personBirthday:String
    lateinit var context:Context
    fun init(context:Context,intent:Intent):MutableList<CsResultItemData>{
        this.context=context
        // A missing extra becomes the text "null" here, because toString on a null String? yields
        // that word, and it then appears in the prompt.
        personName=intent?.getStringExtra("personName").toString()
        sex=intent?.getStringExtra("sex").toString()
        personBirthday=intent?.getStringExtra("personBirthday").toString()
        // Without this guard, each init call would append the five questions again.
        if (emptyList.isEmpty()) initEmptyQuestArray()
        return  emptyList
    }

     fun reqAiCeSuan(question:CsResultItemData) {
        launchLoading {

            val req =getQuestion(question.title)
            if(StringUtil.isNotEmpty(req)){
                val aiUtils  = AiRequstUtils.getInstance(context)
                aiUtils.sendPostRequest(req!!,object : AiRequstUtils.AiResultCb{
                    override fun onResult(msg: String?) {
                        // LiveData.value may only be set on the main thread, so the write is
                        // posted through HandlerUtils.
                        HandlerUtils.runOnUiThread {
                            question.run {
                                result=msg
                            }
                            mCeSuanRetDataBean.value=question
                        }

                    }

                })
            }else{
                // A title with no matching prompt sends no request, and the item is posted
                // unchanged.
                mCeSuanRetDataBean.value=question
            }

        }
    }

    private fun initEmptyQuestArray() {
        // getQuestion matches titles against these entries by their index, 0 to 4, so reordering
        // them changes which opening phrase each prompt asks for.
        emptyList.add(CsResultItemData("近10年的运势走势如何?",R.drawable.lnys_ret_lock))
        emptyList.add(CsResultItemData("什么时候是低谷与大运?",R.drawable.lnys_ret_lock))
        emptyList.add(CsResultItemData("低谷如何转运?",R.drawable.lnys_ret_lock))
        emptyList.add(CsResultItemData("如何把握爱情走势?",R.drawable.lnys_ret_lock))
        emptyList.add(CsResultItemData("未来机会点在哪里?",R.drawable.lnys_ret_lock))
    }

    // Builds the AI prompt for a question title; null when the title is not one of the known questions.
    private  fun getQuestion(questionTitle: String?): String? {
        // The match uses equals on the title, and it reads emptyList, so it needs init to have run
        // first.
        when(questionTitle){
            emptyList[0].title->{
            return  """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测${questionTitle}，
                返回请直接以“十年运势”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
                """.trimIndent()
            }
            emptyList[1].title->{
                return  """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测此人${questionTitle}，
                返回请直接以“低谷与大运”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
            }

            emptyList[2].title->{
                return  """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测${questionTitle}，
                返回请直接以“如何转运”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
            }

            emptyList[3].title->{
                return  """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测${questionTitle}，
                返回请直接以“把握爱情”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
            }
            emptyList[4].title->{
                return  """
                假定你是一名精通易经和传统命理学的师傅，请根据此人的姓名、性别和生辰，预测${questionTitle}，
                返回请直接以“未来机会”开始，
                此人姓名:${personName}，性别:${sex},出生日期为公历:${personBirthday}，
            """.trimIndent()
            }

            else->{}
        }
        return  null

    }
}
