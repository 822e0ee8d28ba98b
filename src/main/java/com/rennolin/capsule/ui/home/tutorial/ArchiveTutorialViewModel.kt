/*
 * Reports a dismissed archive tutorial for one medication by sending an event on the shared bus
 * from a coroutine.
 */
package com.rennolin.capsule.ui.home.tutorial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.rennolin.capsule.core.events.ArchiveTutorialDismissedEvent
import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.utils.safeLaunch
import com.module.api.data.report.ErrorReporter

class ArchiveTutorialViewModel(
    private val eventBus: EventBus,
    private val errorReporter: ErrorReporter,
) : ViewModel() {
    fun tutorialDismissed(medicationId: String) {
        // Runs in viewModelScope, so an unfinished send is cancelled once the ViewModel is
        // cleared.
        viewModelScope.safeLaunch(errorReporter) {
            eventBus.send(ArchiveTutorialDismissedEvent(medicationId))
        }
    }
}
