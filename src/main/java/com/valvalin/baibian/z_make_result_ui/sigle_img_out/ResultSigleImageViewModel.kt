/*
 * Uploads one picked image, sends the returned view URL in a face-fuse request, and saves a
 * successful result locally. The saved directory and the result bean are published through two
 * LiveData fields for an observer. A failure code sets both fields to null.
 */
package com.valvalin.baibian.z_make_result_ui.sigle_img_out

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.valvalin.baibian.app_config.AiFaceMakeSaveUtils
import com.valvalin.baibian.app_config.emAiMakeMode
import com.valvalin.baibian.my_base.MyBaseViewModel
import com.alveren.common.UriUtils
import com.alveren.http.constants.ResponseCode
import com.alveren.http.data.request.FaceFuseRequest
import com.alveren.http.data.response.FaceFuseResultBean
import com.alveren.http.utils.dataConvert
import com.alveren.image_pick.ThumbViewInfo
import com.alveren.widget.utils.HandlerUtils

import java.io.File

class ResultSigleImageViewModel : MyBaseViewModel() {
    // ai换脸失败 null   成功后 返回 换脸文件 img
    val mFaceFuseResult: MutableLiveData<FaceFuseResultBean> by lazy { MutableLiveData() }
    /**
     * Directory returned by AiFaceMakeSaveUtils.save after a successful fuse, or null after a
     * failed one.
     */
    val mFaceFuseResultDir: MutableLiveData<File> by lazy { MutableLiveData() }

    /**
     * Runs inside launchLoading. The upload must finish first, because its viewUrl is the only
     * entry in the face list sent with the fuse request.
     */
    fun reqFaceFuse(context: Context, orderId: String, aiMode: emAiMakeMode, materialId: String, imgFile: ThumbViewInfo) {
        launchLoading {
            val uri: Uri = imgFile.uri
            val path = UriUtils.uri2Path(context, uri)
            val response = httpServiceModel.uploadFile(context, path)
            val list = ArrayList<String>()
            list.add(response.viewUrl)
            var scAiMode: emAiMakeMode = aiMode
            // SC_TYPE_MFTX is sent to the server as SC_TYPE_ZPBKT, but the save on success still
            // uses the caller's original aiMode.
            if (aiMode == emAiMakeMode.SC_TYPE_MFTX) {
                scAiMode = emAiMakeMode.SC_TYPE_ZPBKT
                if (list.size > 1) {
                    val faceUrl = list[0]
                    list.clear()
                    list.add(faceUrl)
                }
            }
            val req = FaceFuseRequest(orderId, scAiMode.value(), materialId, list)
            val resp = httpServiceModel.reqFaceFuse(req)
            if (resp.code == ResponseCode.SUCCESS) {
                val dir = AiFaceMakeSaveUtils.save(context, aiMode, resp.dataConvert())
                // After a 600 ms delay both fields are set together, directory first, so an
                // observer of mFaceFuseResult already sees the new directory.
                HandlerUtils.runOnUiThreadDelay({
                    mFaceFuseResultDir.value = dir
                    mFaceFuseResult.value = resp.dataConvert()
                }, 600)
            } else {
                mFaceFuseResultDir.value = null
                mFaceFuseResult.value = null
            }
        }
    }
}
