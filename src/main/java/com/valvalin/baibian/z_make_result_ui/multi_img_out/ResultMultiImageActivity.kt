/*
 * Shows the waiting screen for an AI face-fuse job and then its result. startThisAct packs the
 * mode, order id, gender and picked photos into the intent. initWidget reads them back, starts
 * vm.reqFaceFuse and begins a placeholder animation that swaps random head images into four
 * ImageViews every 1200 ms. The observer on vm.mFaceFuseResult stops that loop and shows either a
 * failure text or the first result picture with the save and history buttons. animIndex is the
 * state shared by the loop, the observer and onDestroy: -1 before the first tick, 0 to 3 while
 * cycling, and -2 once stopped.
 */
package com.valvalin.baibian.z_make_result_ui.multi_img_out

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.valvalin.baibian.app_config.AiFaceMakeSaveUtils
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.databinding.ResultMultipleImgActBinding
import com.valvalin.baibian.history_ui.HistoryResultGroupActivity
import com.valvalin.baibian.history_ui.details_ui.HistoryResultDetailsActivity
import com.alveren.common.UriUtils
import com.alveren.http.data.cache.LocalSpUtils
import com.alveren.image_load.GlideUtils
import com.alveren.image_pick.ThumbViewInfo
import com.alveren.lib_base.bae_ui.activity.BaseVbVmActivity
import com.alveren.widget.OnMultiClickListener
import com.alveren.widget.utils.CommonUtils
import com.alveren.widget.utils.HandlerUtils

class ResultMultiImageActivity :
    BaseVbVmActivity<ResultMultipleImgActBinding, ResultMultiImageViewModel>() {
    override fun getViewModelClass(): Class<ResultMultiImageViewModel> {
        return ResultMultiImageViewModel::class.java
    }

    override fun getViewBinding(): ResultMultipleImgActBinding {
        return ResultMultipleImgActBinding.inflate(layoutInflater)
    }

    override fun isStatusBarAsWhiteMode(): Boolean {
        return true
    }

    companion object {
        /**
         * Extra keys must match the ones read in initWidget; aiMode goes in as a Serializable and
         * photoUriList as a Parcelable list, matching the getters used there.
         */
        fun startThisAct(
            activity: Activity,
            aiMode: emAiMakeMode,
            orderId: String,
            gender: Int,
            photoUriList: ArrayList<ThumbViewInfo>
        ) {
            val intent = Intent(activity, ResultMultiImageActivity::class.java)
            intent.putExtra("aiMode", aiMode)
            intent.putExtra("orderId", orderId)
            intent.putExtra("gender", gender)
            intent.putExtra("photoUriList", photoUriList)
            activity.startActivity(intent)
        }
    }

    override fun initWidget() {
        super.initWidget()

        initPageTitle("")

        //入参
        val aiMode: emAiMakeMode = getIntent().getSerializableExtra("aiMode") as emAiMakeMode
        val orderId = getIntent().getStringExtra("orderId")
        // gender falls back to 1 when absent, while a missing orderId or photoUriList throws a
        // NullPointerException at the !! operators.
        val gender = getIntent().getIntExtra("gender", 1)
        val photoUriList: ArrayList<ThumbViewInfo> =
            getIntent().getParcelableArrayListExtra<ThumbViewInfo>("photoUriList")!!

        vm.reqFaceFuse(this, orderId!!, aiMode, gender, photoUriList)

        // Both buttons stay hidden until the observer receives a non-null result.
        binding.autoSaveButton.setVisibility(View.GONE)
        binding.historyButton.setVisibility(View.GONE)
        binding.autoSaveButton.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // Shows the button's own label as a toast, then opens the history list while this
                // screen stays open.
                ToastUtils.showShort(binding.autoSaveButton.getText())

                HistoryResultGroupActivity.startThisAct(this@ResultMultiImageActivity)
            }
        })

        binding.historyButton.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // The !! relies on this button being made visible only in the observer's non-null
                // branch; the screen finishes after it opens the details page.
                val theDir = AiFaceMakeSaveUtils.readTheDir(
                    vm.mFaceFuseResult.getValue()!!
                )

                HistoryResultDetailsActivity.startThisAct(
                    this@ResultMultiImageActivity,
                    theDir
                )

                finish()
            }
        })

        startAnim()
    }

    /**
     * -1 means the first tick still has to fill all four slots, 0 to 3 is the current rotation
     * step, and -2 stops the loop at its next tick.
     */
    private var animIndex: Int = -1
    /**
     * Maps a rotation step to a slot, so steps 0, 1, 2, 3 refresh slots 0, 1, 3, 2, that is
     * photo1, photo2, photo4, photo3; slots 0 and 1 draw from magicHeadList1 and slots 2 and 3
     * from magicHeadList2.
     */
    private val animPosForPic = intArrayOf(0, 1, 3, 2)
    /**
     * Holds the drawable now shown in each slot, which becomes the start image of that slot's next
     * cross-fade; an entry stays null until the slot's first load delivers a drawable.
     */
    private val animImageDrawable = arrayOfNulls<Drawable>(4)//与 animPosForPic 对应
    private fun startAnim() {
        // Returning here skips the reschedule at the end of the method, which is how the loop
        // ends.
        if (-2 == animIndex) {
            return
        }

        val base = LocalSpUtils.Utils.getAppBaseData()
        // Without base data the method also returns before rescheduling, so the animation stops
        // for good.
        if (null == base) {
            return
        }
        if (-1 == animIndex) {
            // On the first tick, two random picks come from magicHeadList1 for slots 0 and 1, and
            // two from magicHeadList2 for slots 2 and 3.
            val num1r = CommonUtils.getNum(
                0, base.category
                    .magicHeadList1.size
            )
            val num2r = CommonUtils.getNum(
                0, base.category
                    .magicHeadList1.size
            )
            val num3r = CommonUtils.getNum(
                0, base.category
                    .magicHeadList2.size
            )
            val num4r = CommonUtils.getNum(
                0, base.category
                    .magicHeadList2.size
            )

            GlideUtils.getImageDrawable(
                this, base.category
                    .magicHeadList1.get(num1r)
                    .imageUrl, object : GlideUtils.GlideUtilsCb {
                    override fun onResourceReady(isReady: Boolean, drawable: Drawable?) {
                        if (null != drawable) {
                            animImageDrawable[0] = drawable

                            binding.photo1.setImageDrawable(drawable)
                        }
                    }
                }
            )

            GlideUtils.getImageDrawable(
                this, base.category
                    .magicHeadList1.get(num2r)
                    .imageUrl, object : GlideUtils.GlideUtilsCb {
                    override fun onResourceReady(isReady: Boolean, drawable: Drawable?) {
                        if (null != drawable) {
                            animImageDrawable[1] = drawable

                            binding.photo2.setImageDrawable(drawable)
                        }
                    }
                }
            )

            GlideUtils.getImageDrawable(
                this, base.category
                    .magicHeadList2.get(num3r)
                    .imageUrl, object : GlideUtils.GlideUtilsCb {
                    override fun onResourceReady(isReady: Boolean, drawable: Drawable?) {
                        if (null != drawable) {
                            animImageDrawable[2] = drawable

                            binding.photo3.setImageDrawable(drawable)
                        }
                    }
                }
            )

            GlideUtils.getImageDrawable(
                this, base.category
                    .magicHeadList2.get(num4r)
                    .imageUrl, object : GlideUtils.GlideUtilsCb {
                    override fun onResourceReady(isReady: Boolean, drawable: Drawable?) {
                        if (null != drawable) {
                            animImageDrawable[3] = drawable

                            binding.photo4.setImageDrawable(drawable)
                        }
                    }
                }
            )

            // Set at once without waiting for the four async loads. The next tick raises it to 1,
            // so the first swap goes to slot animPosForPic[1] = 1 (photo2), then to slot 3 and
            // slot 2; photo1 changes only after the index wraps to 0.
            animIndex = 0
        } else {
            animIndex++
            animIndex = animIndex % 4

            // pos is copied into a local before the async load, so the callback updates the slot
            // chosen on this tick even if animIndex has moved on by the time the image arrives.
            val index = animIndex
            val pos = animPosForPic[index]
            if ((pos < 2)) {
                //随机到magicHeadList1 的数据
                val num1r = CommonUtils.getNum(
                    0,
                    base.category.magicHeadList1.size
                )

                GlideUtils.getImageDrawable(
                    this, base.category
                        .magicHeadList1.get(num1r)
                        .imageUrl, object : GlideUtils.GlideUtilsCb {
                        override fun onResourceReady(isReady: Boolean, drawable: Drawable?) {
                            if (null != drawable) {
                                // Fades from the slot's previous drawable, which may still be null
                                // if its first load never returned, to the new one, and then
                                // records the new one as current.
                                GlideUtils.transitionImageView(
                                    getPhotoImage(pos),
                                    animImageDrawable[pos],
                                    drawable
                                )

                                animImageDrawable[pos] = drawable
                            }
                        }
                    }
                )
            } else {
                //随机到magicHeadList2 的数据
                val num2r = CommonUtils.getNum(
                    0,
                    base.category.magicHeadList2.size
                )

                GlideUtils.getImageDrawable(
                    this, base.category
                        .magicHeadList2.get(num2r)
                        .imageUrl, object : GlideUtils.GlideUtilsCb {
                        override fun onResourceReady(isReady: Boolean, drawable: Drawable?) {
                            if (null != drawable) {
                                GlideUtils.transitionImageView(
                                    getPhotoImage(pos),
                                    animImageDrawable[pos],
                                    drawable
                                )

                                animImageDrawable[pos] = drawable
                            }
                        }
                    }
                )
            }
        }

        // Reschedules every 1200 ms; only the -2 state or missing base data stop it.
        HandlerUtils.runOnUiThreadDelay(Runnable {
            this.startAnim()
        }, 1200)
    }

    /**
     * Maps a slot number to its view; any value other than 0, 1 or 2 gives photo4.
     */
    private fun getPhotoImage(index: Int): ImageView {
        if (index == 0) {
            return binding.photo1
        } else if (1 == index) {
            return binding.photo2
        } else if (2 == index) {
            return binding.photo3
        } else {
            return binding.photo4
        }
    }

    override fun observeViewModel() {
        vm.mFaceFuseResult.observe(this, Observer {
            // A null result shows the failure text and stops the animation, but it leaves the
            // loading layout up and both buttons hidden.
            if (it == null) {
                binding.makeingTxt.setText("AI生成失败，换个照片试试?")
                animIndex = -2
                return@Observer
            }
            binding.makeingTxt.setText("已为您制作完毕~")

            animIndex = -2

            binding.autoSaveButton.setVisibility(View.VISIBLE)
            binding.historyButton.setVisibility(View.VISIBLE)

            // The result is turned into its saved directory, and the group picture paths are read
            // from resultContent; only the first path is shown, and nothing is loaded when the
            // list is empty.
            val theDir =
                AiFaceMakeSaveUtils.readTheDir(vm.mFaceFuseResult.getValue())
            val filePathList =
                AiFaceMakeSaveUtils.readGroupPics(theDir.faceFuseResultBean.resultContent)

            binding.loadingLayout.setVisibility(View.GONE)
            binding.resultPhoto.setVisibility(View.VISIBLE)
            if (filePathList.size > 0) {
                GlideUtils.loadImg(
                    this,
                    binding.resultPhoto,
                    UriUtils.getFileUri(filePathList.get(0))
                )
            }
        })
    }

    override fun onDestroy() {
        // Setting -2 before teardown makes any tick already posted return at once, without
        // touching the views or rescheduling.
        animIndex = -2
        super.onDestroy()
    }
}
