/*
 * Encodes and decodes standard Base64 through java.util.Base64; decode throws on malformed input.
 */
package com.alveren.http.utils

object Base64 {
    fun encode(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)

    fun decode(str: String): ByteArray = java.util.Base64.getDecoder().decode(str)
}
