/*
 * Holds a parsed chat completion reply: id, model, the list of choices with their messages, and
 * usage data.
 */
package com.alveren.http.ai

/**
 * chat/completions 返回类
 */
data class AiRespBean(
    val id: String,
    val model: String,
    val choices: List<Choice>,
    val usage: Usage,
) {
    data class Choice(val index: Int, val message: Message, val finish_reason: String)

    data class Message(val role: String, val content: String)
}
