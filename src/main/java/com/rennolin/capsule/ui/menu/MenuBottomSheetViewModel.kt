/*
 * Gates closing of the menu sheet on an earlier transfer submission: two collectors on the shared
 * event bus run in viewModelScope, one setting a flag on TransferSubmittedEvent, the other sending
 * to dismissChannel on DismissDialogsEvent once that flag is set.
 */
package com.rennolin.capsule.ui.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.core.events.DismissDialogsEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.TransferSubmittedEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MenuBottomSheetViewModel(val eventBus: EventBus) : ViewModel() {

    /**
     * Nothing resets this flag, so after one submission every later dismiss event gets through.
     */
    private var isTransferSubmitted = false

    /**
     * With a rendezvous channel, send suspends the dismiss collector until the UI receives.
     */
    val dismissChannel = Channel<Unit>(Channel.RENDEZVOUS)

    init {
        // Dismiss requests only close the sheet once a transfer has been submitted
        eventBus.events
            .filterIsInstance<DismissDialogsEvent>()
            .onEach {
                // Dismiss events that arrive before a submission are dropped, not held for later.
                if (isTransferSubmitted) {
                    dismissChannel.send(Unit)
                }
            }
            .launchIn(viewModelScope)

        eventBus.events
            .filterIsInstance<TransferSubmittedEvent>()
            .onEach {
                isTransferSubmitted = true
            }
            .launchIn(viewModelScope)
    }
}
