package com.alveren.http.data.event_msg

/**
 * Description 附件信息类
 */
data class AttachmentBean(
    val linkName: String, // 文件访问地址
    val fileName: String // 文件访问名称
    )
