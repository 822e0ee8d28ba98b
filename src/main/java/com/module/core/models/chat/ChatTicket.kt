/*
 * Holds one non-null ticket string, with no other fields or checks.
 */
package com.module.core.models.chat

data class ChatTicket(val ticket: String)
