/*
 * Holds one user comment and implements Parcelable by hand, so it can be passed through an Android
 * Parcel.
 */
package com.alveren.http.data.response

import android.os.Parcel
import android.os.Parcelable

data class CommentBean(
    val avatarUrl: String?,
    val name: String,
    val star: Int = 5,//评级
    val time: String,//时间
    val subject: String,
    val content: String
) : Parcelable {

    /**
     * No file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The write order must match the read order in createFromParcel, or the fields shift.
        parcel.writeString(avatarUrl)
        parcel.writeString(name)
        parcel.writeInt(star)
        parcel.writeString(time)
        parcel.writeString(subject)
        parcel.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<CommentBean> {
        override fun createFromParcel(parcel: Parcel): CommentBean {
            // Every string except avatarUrl is asserted non-null, so a null read there throws.
            return CommentBean(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
