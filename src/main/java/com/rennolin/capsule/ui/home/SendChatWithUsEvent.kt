/*
 * Opens chat by sending a ChatWithUsCapsuleEvent with no arguments to the view model's event bus.
 */
package com.rennolin.capsule.ui.home

import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent

class SendChatWithUsEvent(val viewModel: HomeViewModel) {
    suspend fun run() = viewModel.eventBus.send(ChatWithUsCapsuleEvent())
}
