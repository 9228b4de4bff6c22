/*
 * A material category record made Java-serializable, with an optional cover image.
 */
package com.alveren.http.data.response

data class SuCaiTypeBean(
    val categoryId: String,//分类id
    val imageUrl: String?,//分类封面
    val name: String//分类名称
) : java.io.Serializable
