/*
 * Fetches a chat authentication ticket, wrapped in a DataResponse, in one suspending call.
 */
package com.module.api.data.chat

import com.module.core.models.chat.ChatTicket
import com.module.core.models.common.DataResponse

interface ChatAuthRepository {
    suspend fun fetchChatAuthTicket(): DataResponse<ChatTicket>
}
