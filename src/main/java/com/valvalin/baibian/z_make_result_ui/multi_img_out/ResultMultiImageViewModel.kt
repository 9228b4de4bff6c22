/*
 * Uploads each chosen photo, sends the uploaded URLs in one face-fuse request, saves a successful
 * result to disk and publishes the saved file through LiveData. Everything runs inside
 * `launchLoading` in a fixed order: sequential uploads, mode remapping, the fuse request, then
 * saving. Observers of `mFaceFuseResult` get a `File` on success and null on a non-success
 * response code.
 */
package com.valvalin.baibian.z_make_result_ui.multi_img_out

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.valvalin.baibian.app_config.AiFaceMakeSaveUtils
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.common.UriUtils
import com.alveren.http.constants.ResponseCode
import com.alveren.http.data.request.FaceFuseRequest
import com.alveren.http.utils.dataConvert
import com.alveren.image_pick.ThumbViewInfo
import com.alveren.widget.utils.HandlerUtils
import java.io.File

class ResultMultiImageViewModel : MyBaseViewModel() {
    /**
     * Null means the fuse request failed. Non-null is the location returned by
     * `AiFaceMakeSaveUtils.save`.
     */
    val mFaceFuseResult: MutableLiveData<File?> by lazy { MutableLiveData<File?>() }
    
    fun reqFaceFuse(
        context: Context,
        orderId: String,
        aiMode: emAiMakeMode,
        gender: Int,
        photoUriList: ArrayList<ThumbViewInfo>
    ) {
        launchLoading {
            val imgPathList = arrayListOf<String>()
            // Uploads run one after another in list order, so `imgPathList[i]` is the `viewUrl` of
            // `photoUriList[i]`.
            photoUriList.forEach { thumbViewInfo ->
                val filePath = UriUtils.uri2Path(context, thumbViewInfo.uri)
                httpServiceModel.uploadFile(context, filePath).run {
                    imgPathList.add(this.viewUrl)
                }
            }
            // SC_TYPE_MFTX is requested as SC_TYPE_ZPBKT with only the first image
            var aiMakeMode = aiMode
            if (aiMode == emAiMakeMode.SC_TYPE_MFTX) {
                aiMakeMode = emAiMakeMode.SC_TYPE_ZPBKT
                // For example, three uploaded URLs become just the first one. A list of zero or
                // one is left as it is.
                if (imgPathList.size > 1) {
                    val img = imgPathList[0]
                    imgPathList.clear()
                    imgPathList.add(img)
                }
            }
            val faceFuseRequest = FaceFuseRequest(
                orderId,
                aiMakeMode.value(),
                "",
                imgPathList,
                gender
            )
            val faceFuseResult = httpServiceModel.reqFaceFuse(faceFuseRequest)
            if (faceFuseResult.code == ResponseCode.SUCCESS) {
                // Saving uses the caller's original `aiMode`, not the remapped request mode, so an
                // `SC_TYPE_MFTX` result is stored under `SC_TYPE_MFTX`.
                val resultFileDir = AiFaceMakeSaveUtils.save(
                    context,
                    aiMode,
                    faceFuseResult.dataConvert()
                )
                // Success is published after a 1000 ms delay on the UI thread. The failure branch
                // below sets the value at once.
                HandlerUtils.runOnUiThreadDelay({
                    mFaceFuseResult.value = resultFileDir
                }, 1000)
            } else {
                mFaceFuseResult.value = null
            }
        }
    }
}
