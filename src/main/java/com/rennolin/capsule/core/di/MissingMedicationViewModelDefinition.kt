/*
 * Lets Koin create MissingMedicationViewModel from the scope's event bus and error reporter alone.
 * It reads no injection parameters, so the screen supplies no input of its own.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.missingmedication.MissingMedicationViewModel
import com.module.api.data.report.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MissingMedicationViewModelDefinition : (Scope, ParametersHolder) -> MissingMedicationViewModel {
    override fun invoke(scope: Scope, parsHolder: ParametersHolder) = MissingMedicationViewModel(
        scope.get<EventBus>(),
        scope.get<ErrorReporter>()
    )
}
