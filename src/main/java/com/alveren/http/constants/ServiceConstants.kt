/*
 * serverUrl always returns the baibian.api.url system property, falling back to the fixed host
 * when it is unset.
 */
package com.alveren.http.constants

object ServiceConstants {
    private val hostUrl_debug: String get() = System.getProperty("baibian.api.url", "https://api.sample-host.example/")
    private const val hostUrl_release: String = "https://api.sample-host.example/"

    val serverUrl: String
        get() {
            return hostUrl_debug
        }
}
