/*
 * One result category with its image URLs and a time value, made Parcelable by hand. writeToParcel
 * and createFromParcel must keep the order name, URL list, time. A field added on one side only
 * shifts every later read.
 */
package com.alveren.http.data.response

import android.os.Parcel
import android.os.Parcelable

/**
 * 一类生成结果：分类名 + 图片地址
 */
data class OneResultBean(
    val categoryName: String,
    val fusedImageUrls: ArrayList<String>,
    val lastModeTime: Long,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeStringList(fusedImageUrls)
        parcel.writeLong(lastModeTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OneResultBean> {
        override fun createFromParcel(parcel: Parcel): OneResultBean =
            OneResultBean(parcel.readString()!!, parcel.createStringArrayList()!!, parcel.readLong())

        override fun newArray(size: Int): Array<OneResultBean?> = arrayOfNulls(size)
    }
}
