/*
 * Turns sheet actions into event-bus messages. Each call launches a coroutine on viewModelScope
 * through safeLaunch, which is handed the errorReporter.
 */
package com.rennolin.capsule.ui.transfermedication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.DismissDialogsEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter

class TransferRxBottomSheetViewModel(
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
) : ViewModel() {
    fun chatWithUsClicked() {
        viewModelScope.safeLaunch(errorReporter) {
            eventBus.send(ChatWithUsCapsuleEvent())
        }
    }

    /**
     * Each call sends a new DismissDialogsEvent.
     */
    fun dismiss() {
        viewModelScope.safeLaunch(errorReporter) {
            eventBus.send(DismissDialogsEvent)
        }
    }
}
