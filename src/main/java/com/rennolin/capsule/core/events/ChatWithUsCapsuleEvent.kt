package com.rennolin.capsule.core.events

import com.rennolin.capsule.ui.chat.ChatFragmentParams

/**
 * Triggers the chat to open.
 */
data class ChatWithUsCapsuleEvent(val args: ChatFragmentParams? = null) : CapsuleEvent
