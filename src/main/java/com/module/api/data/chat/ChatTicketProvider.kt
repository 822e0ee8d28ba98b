/*
 * Supplies a chat ticket as a plain String from one suspending call.
 */
package com.module.api.data.chat

interface ChatTicketProvider {
    suspend fun provideTicket(): String
}
