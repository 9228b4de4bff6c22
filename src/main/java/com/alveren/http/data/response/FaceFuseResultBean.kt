/*
 * Carries a face-fusion result between components as a Parcelable. writeToParcel and
 * createFromParcel must handle result, makeName and resultContent in the same order. The list
 * items are written and rebuilt through OneResultBean.CREATOR.
 */
package com.alveren.http.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 人脸融合 返回类：result 1 成功
 */
data class FaceFuseResultBean(
    val result: Int,
    val makeName: String,
    val resultContent: ArrayList<OneResultBean>,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result)
        parcel.writeString(makeName)
        parcel.writeTypedList(resultContent)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FaceFuseResultBean> {
        override fun createFromParcel(parcel: Parcel): FaceFuseResultBean =
            FaceFuseResultBean(parcel.readInt(), parcel.readString()!!, parcel.createTypedArrayList(OneResultBean.CREATOR)!!)

        override fun newArray(size: Int): Array<FaceFuseResultBean?> = arrayOfNulls(size)
    }
}
