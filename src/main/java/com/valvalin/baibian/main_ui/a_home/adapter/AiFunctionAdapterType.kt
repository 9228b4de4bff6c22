/*
 * Wraps one row of the AI function list. The String constructor makes a header row (typeTitle),
 * the mode constructor makes a content row (typeContent), and itemType tells the adapter which
 * layout to draw.
 */
package com.valvalin.baibian.main_ui.a_home.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.valvalin.baibian.app_config.emAiMakeMode

class AiFunctionAdapterType : MultiItemEntity {

    companion object {
        const val typeTitle: Int = 0
        const val typeContent: Int = 1
    }

    var onlyTitle: String = ""
    var aiMakeMode: emAiMakeMode = emAiMakeMode.SC_TYPE_NONE
    var type: Int = 0

    constructor(_aiMakeMode: emAiMakeMode) {
        this.aiMakeMode = _aiMakeMode
        this.type = typeContent
    }

    constructor(title: String) {
        this.onlyTitle = title
        this.type = typeTitle
    }

    override val itemType: Int get() = type

}
