/*
 * Shows a list of calculation items for the person passed in, and fills any item whose result is
 * empty by asking the view model. initWidget hands the launch intent to the view model's init,
 * which returns the list the adapter shows, then reads the name back from the view model. initData
 * requests the first item. A tap on an item runs showJiliAd and requests that item only from the
 * ad's success callback. Each request shows loading overlays and rotations, which are cleared when
 * mCeSuanRetDataBean emits and the list is redrawn.
 */
package com.valvalin.baibian.ce_suan_ui.cs5_liunian.resut

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultAdapter
import com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter.CsResultItemData
import com.valvalin.baibian.databinding.CsLiuNianRetActBinding
import com.valvalin.baibian.my_base.MyBaseVbVmActivity
import com.alveren.recycler_view.MyRecyclerViewUtils
import com.alveren.widget.utils.StringUtil

/**
 *
 * 流年测算页面
 *
 */
class LiuNIanCsResultActivity : MyBaseVbVmActivity<CsLiuNianRetActBinding,LiuNianCsResultViewModel >() {



    companion object{


        /**
         * The three strings travel as extras under these keys, and the result screen passes its
         * whole intent to the view model's init.
         */
        fun startThisAct(activity: Activity, personName:String,sex:String,personBirthday:String){


            var intent =  Intent(activity, LiuNIanCsResultActivity::class.java)

            intent.putExtra("personName",personName)
            intent.putExtra("sex",sex)
            intent.putExtra("personBirthday",personBirthday)

            activity.startActivity(intent)

        }


    }





    private lateinit var mCsResultAdapter: CsResultAdapter


       /**
        * This list is set once in initWidget. Click positions index into it, and initData reads
        * its first entry.
        */
       internal       lateinit  var            mCsResultList :               List<CsResultItemData>



    override fun getViewBinding(): CsLiuNianRetActBinding {


        return CsLiuNianRetActBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetTextI18n")
    override fun initWidget() {
        super.initWidget()

        initPageTitle("")

       // This must run before the adapter is built and before initData, which reads this lateinit
       // list and would throw if it were still unassigned.
       mCsResultList =     getVm().init(this,intent)

        var binding = getBinding()



    binding.personName.text = getVm().personName

        startAnim()



        mCsResultAdapter =  CsResultAdapter(mCsResultList)



        MyRecyclerViewUtils     .initAsLinear_V(this,binding.resultRecyclerView)
        binding.resultRecyclerView.setAdapter(
            mCsResultAdapter
        )



        mCsResultAdapter.setOnItemClickListener(object :   com.chad.library.adapter.base.listener.OnItemClickListener{
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {


                showJiliAd(object  :                 MyBaseVbVmActivity.onJiLiAdCallback {
                    override fun onAdSucess() {
                        // An item that already has a result is not requested again, though the ad
                        // still runs first.
                        if ( StringUtil.isEmpty(mCsResultList.get(position).result)){

                            reqAiCeSuan(    mCsResultList.get(position))


                        }
                    }

                })




            }

        })



    }



    override fun initData() {
        super.initData()






        // Expects a non-empty list, because an empty one makes get(0) throw.
        if (StringUtil.isEmpty(mCsResultList.get(0).result)) reqAiCeSuan(    mCsResultList.get(0)     )
    }


    /**
     * 请求AI测算数据
     *
     */

    fun reqAiCeSuan(question:CsResultItemData){

        var binding = getBinding()

        startAnim()
        // These overlays and the rotations started above are cleared only in the
        // mCeSuanRetDataBean observer.
        binding.loadingAnimBkg.visibility = View.VISIBLE
        binding.loadingAnim2Layout.visibility = View.VISIBLE




        getVm().reqAiCeSuan(question)



    }



    override fun observeViewModel() {
      var vm =   getVm()




        // 测算数据返回
        vm

            .mCeSuanRetDataBean.observe(this) {



                // The emitted value is not read. The handler only clears the loading state and
                // redraws every row from mCsResultList.
                var binding = getBinding()


                binding.loadingAnimBkg.visibility = View.GONE
                binding.loadingAnim2Layout.visibility = View.GONE
                stopAnim()




                mCsResultAdapter.notifyDataSetChanged()






            }



    }

    private fun startAnim(){
        var binding = getBinding()

        binding.loadingAnim1.startRotation(0.5f,true)

        binding.loadingAnim2.startRotation(0.7f,false)
        binding.loadingAnim3.startRotation(1.0f,true)


    }

    private fun stopAnim(){
        var binding = getBinding()

        binding.loadingAnim1.stopRotation()

        binding.loadingAnim2.stopRotation()
        binding.loadingAnim3.stopRotation()


    }

    override fun getViewModelClass(): Class<LiuNianCsResultViewModel> {
        return   LiuNianCsResultViewModel ::class.java
    }


    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }


}
