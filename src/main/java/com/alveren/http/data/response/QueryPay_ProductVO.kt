/*
 * Holds one purchasable product from the pay-info response and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel flattens the twelve fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order to rebuild the object.
 */
package com.alveren.http.data.response

import android.os.Parcel
import android.os.Parcelable

data class QueryPay_ProductVO(
    val currentPrice: Double,//	double	当前售价
    val name: String,//	string	商品名称
    val detail: String,//	string	商品描述
    val priceColor: String?,//	string	价格颜色
    val type: Int = 0,//	int	商品类型：0 ：单月开通 1：连续包月开通
    val materialId: String?,//	string	物料编号
    val productId: String?,//	string	商品Id
    val originalPrice: Double = -1.0,//	double	原价
    val flag: String?,//	string	商品标签
    val cyclePay: Int = 0,//	int	是否循环计费：0：非循环计费 1：循环计费
    val supportPayMethods: String,//	string	metro:美团支付,al:支付宝,wx:微信支付 类型：以逗号分隔
    val agreementDetail: String?,//	string	连续包月支付协议
) : Parcelable {

    /**
     * Field order here is the wire format: createFromParcel reads positionally, so reordering or
     * adding a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(currentPrice)
        parcel.writeString(name)
        parcel.writeString(detail)
        parcel.writeString(priceColor)
        parcel.writeInt(type)
        parcel.writeString(materialId)
        parcel.writeString(productId)
        parcel.writeDouble(originalPrice)
        parcel.writeString(flag)
        parcel.writeInt(cyclePay)
        parcel.writeString(supportPayMethods)
        parcel.writeString(agreementDetail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<QueryPay_ProductVO> {
        override fun createFromParcel(parcel: Parcel): QueryPay_ProductVO {
            // The non-null asserts on name, detail and supportPayMethods hold because
            // writeToParcel only writes those values from non-null properties.
            return QueryPay_ProductVO(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QueryPay_ProductVO?> {
            return arrayOfNulls(size)
        }
    }

}
