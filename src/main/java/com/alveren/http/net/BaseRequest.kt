/*
 * Open base for request bodies; constructing one without an argument reads oaid from LocalSpUtils
 * at that moment.
 */
package com.alveren.http.net

import com.alveren.http.data.cache.LocalSpUtils

open class BaseRequest(
    var oaid: String = LocalSpUtils.oaid
)
