/*
 * Holds one result row: a title, a lock image resource and mutable result text.
 */
package com.valvalin.baibian.ce_suan_ui.cs2_hehun.result.adapter

data class CsResultItemData(val title: String, val lockImgResId: Int, var result: String? = "")
