/*
 * Models a send outcome: Success carries the new Message, and Failure carries an error summary
 * string.
 */
package com.module.core.models

import com.module.core.models.chat.Message

sealed class SendChatMessageResult {
    data class Success(val newMessage: Message): SendChatMessageResult()
    data class Failure(val errorSummary: String): SendChatMessageResult()
}
