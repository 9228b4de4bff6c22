/*
 * Holds the intent extra key under which a scan code is passed.
 */
package com.alveren.http.constants

object IntentExtraName {
    const val SCAN_CODE = "scanCode" //扫一扫
}
