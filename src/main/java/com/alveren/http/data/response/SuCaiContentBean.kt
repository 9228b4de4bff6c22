/*
 * Carries one material item (image URL, name, id) mapped from the JSON keys viewUrl, name and
 * materialId, and parcels its three strings in that order.
 */
package com.alveren.http.data.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SuCaiContentBean(
    @SerializedName("viewUrl")
    var scImageUrl: String = "",//素材图片
    @SerializedName("name")
    val scName: String = "",//素材名称
    @SerializedName("materialId")
    val materialId: String = "",//素材id

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scImageUrl)
        parcel.writeString(scName)
        parcel.writeString(materialId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuCaiContentBean> {
        /**
         * All three reads assert non-null, and writes come from non-null properties that default
         * to empty strings, so a parcel made by writeToParcel always satisfies them.
         */
        override fun createFromParcel(parcel: Parcel): SuCaiContentBean {
            return SuCaiContentBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SuCaiContentBean?> {
            return arrayOfNulls(size)
        }
    }

}
