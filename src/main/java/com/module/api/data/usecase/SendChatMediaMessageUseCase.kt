/*
 * Suspending call sending one chat Message and returning its SendChatMessageResult.
 */
package com.module.api.data.usecase

import com.module.core.models.SendChatMessageResult
import com.module.core.models.chat.Message

interface SendChatMediaMessageUseCase {
    suspend operator fun invoke(message: Message): SendChatMessageResult
}
