/*
 * Groups completion, prompt and total token counts plus cached-prompt details.
 */
package com.alveren.http.ai

data class Usage(
    val completion_tokens: Long,
    val prompt_tokens: Long,
    val prompt_tokens_details: PromptTokensDetails,
    val total_tokens: Long
)
