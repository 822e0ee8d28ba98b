/*
 * Maps each BFF sender to its core Message.Sender; the when is exhaustive, so adding an enum value
 * breaks compilation until it is mapped here.
 */
@file:JvmName("BFFChatMessageSenderKt")

package com.module.bff.models.chat

import com.module.core.models.chat.Message

fun BFFChatMessageSender.toSender(): Message.Sender {
    return when (this) {
        BFFChatMessageSender.CAPSULE -> Message.Sender.CAPSULE
        BFFChatMessageSender.CUSTOMER -> Message.Sender.CUSTOMER
    }
}
