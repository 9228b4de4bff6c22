/*
 * Shared constants for paging and the allowed upload photo-count range for mofa.
 */
package com.valvalin.baibian.app_config

/**
 * 素材基本配置信息
 */
class SucaiBaseConfig {
    companion object{
        val PAGE_SIZE = 20

        // 魔法需要上传的照片数量范围
        val MOFA_PHOTO_MIN_COUNT = 1
        val MOFA_PHOTO_MAX_COUNT = 10
    }

}
