package com.rennolin.capsule.ui.chat

import com.module.core.models.chat.Message

internal suspend fun ChatViewModel.showRetryMessageDialog(message: Message) {
    val allowSMSRetry = !message.isMediaMessage()
    val navDirection = ChatFragmentDirections.navigateToRetryMessage(
        message,
        allowSMSRetry
    )
    // The retry screen gets the message and the allowSMSRetry flag through the navigation
    // arguments.
    navigationChannel.send(navDirection)
}

internal fun showRetryMessageDialogAction(message: Message, viewModel: ChatViewModel): suspend () -> Unit =
    { viewModel.showRetryMessageDialog(message) }
