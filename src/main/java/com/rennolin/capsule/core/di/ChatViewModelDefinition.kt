/*
 * Builds a ChatViewModel for Koin without injection parameters, resolving each dependency from the
 * scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.chat.ChatViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val ChatViewModelDefinition: Definition<ChatViewModel> = {
    ChatViewModel(
        chatRepository = get(),
        eventBus = get(),
        navigationBus = get(),
        analyticsTracker = get(),
        sendChatMediaMessageUseCase = get(),
        downloadChatImageUseCase = get(),
        errorReporter = get(),
        appContext = androidContext(),
        featureFlagProvider = get(),
        permissionsHelper = get(),
    )
}
