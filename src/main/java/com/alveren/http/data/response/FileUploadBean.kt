package com.alveren.http.data.response

/**
 * 文件上传 返回类
 */
data class FileUploadBean(
    val viewUrl: String = "",
)
