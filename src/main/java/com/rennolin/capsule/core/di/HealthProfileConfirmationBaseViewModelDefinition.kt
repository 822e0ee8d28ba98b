package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.healthprofile.confirmation.HealthProfileConfirmationBaseViewModel
import com.module.api.data.report.ErrorReporter
import org.koin.core.definition.Definition

/**
 * Takes no parameters. The two dependencies are resolved into typed locals first; the object built
 * is the same as with inline get() calls.
 */
internal val HealthProfileConfirmationBaseViewModelDefinition: Definition<HealthProfileConfirmationBaseViewModel> = {
    val errorReporter: ErrorReporter = get()
    val eventBus: EventBus = get()
    HealthProfileConfirmationBaseViewModel(
        eventBus = eventBus,
        errorReporter = errorReporter
    )
}
