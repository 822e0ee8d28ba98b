/*
 * Turns each contact-us tap into a ChatWithUsCapsuleEvent sent on the injected EventBus, holding
 * no state between taps.
 */
package com.rennolin.capsule.ui.missingmedication

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.rennolin.capsule.core.events.ChatWithUsCapsuleEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter

class MissingMedicationViewModel(
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter
) : ViewModel() {
    fun onContactUsClicked() {
        // Launched in viewModelScope, so the send is tied to this view model's lifetime;
        // errorReporter is passed to safeLaunch.
        viewModelScope.safeLaunch(errorReporter = errorReporter) {
            eventBus.send(ChatWithUsCapsuleEvent())
        }
    }
}
