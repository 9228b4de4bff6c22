/*
 * Generic response wrapper pairing a typed body with desc and code strings; body has no default,
 * so it must be given.
 */
package com.alveren.http.net

data class BaseResp<T>(
    var desc: String = "",
    var body: T,
    var code: String = ""
)
