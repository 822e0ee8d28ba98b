/*
 * Gives Koin a factory for RescheduleDeliveryWindowSelectionViewModel that joins one
 * caller-supplied argument object with four services from the scope. It reads the arguments first
 * and resolves each dependency before the constructor call.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowFragmentArguments
import com.rennolin.capsule.ui.rescheduledeliverywindow.RescheduleDeliveryWindowSelectionViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.RescheduleOrderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RescheduleDeliveryWindowSelectionViewModelDefinition :
    (Scope, ParametersHolder) -> RescheduleDeliveryWindowSelectionViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RescheduleDeliveryWindowSelectionViewModel {
        // The fragment arguments must be the first injection parameter. If none is passed,
        // elementAt throws and none of the services below are fetched.
        val arguments: RescheduleDeliveryWindowFragmentArguments =
            params.elementAt(0, RescheduleDeliveryWindowFragmentArguments::class)
        val bus = scope.get<EventBus>()
        val reporter = scope.get<ErrorReporter>()
        val rescheduleOrderUseCase = scope.get<RescheduleOrderUseCase>()
        val tracker = scope.get<AnalyticsTracker>()
        // The arguments follow the constructor's order, not the order the values were fetched in.
        return RescheduleDeliveryWindowSelectionViewModel(
            rescheduleOrderUseCase,
            arguments,
            bus,
            reporter,
            tracker,
        )
    }
}
