/*
 * Holds the count of cached prompt tokens reported inside Usage.
 */
package com.alveren.http.ai

data class PromptTokensDetails(
    val cached_tokens: Long
)
