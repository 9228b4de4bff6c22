/*
 * Holds one history entry (its make date, an integer type defaulting to -1, a type name and a
 * FaceFuseResultBean) and implements Parcelable by hand so it can travel as an Intent extra.
 */
package com.valvalin.baibian.history_ui.bean

import android.os.Parcel
import android.os.Parcelable

import com.alveren.http.data.response.FaceFuseResultBean

data class HistoryMakedBean(
    val makeDate: String,
    val type:Int = -1,
    val typeName: String,
    val faceFuseResultBean: FaceFuseResultBean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(makeDate)
        parcel.writeInt(type)
        parcel.writeString(typeName)
        parcel.writeParcelable(faceFuseResultBean, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HistoryMakedBean> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them; the non-null assertions
         * throw if a string or the nested bean comes back null.
         */
        override fun createFromParcel(parcel: Parcel): HistoryMakedBean = HistoryMakedBean(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readParcelable(HistoryMakedBean::class.java.classLoader)!!
        )
        override fun newArray(size: Int): Array<HistoryMakedBean?> = arrayOfNulls(size)
    }
}
