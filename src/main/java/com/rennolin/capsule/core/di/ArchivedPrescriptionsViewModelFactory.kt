/*
 * Builds an ArchivedPrescriptionsViewModel from one call-site parameter plus five dependencies
 * resolved by type from the Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.archivedprescriptions.ArchivedPrescriptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ArchivedPrescriptionsViewModelFactory : Function2<Scope, ParametersHolder, ArchivedPrescriptionsViewModel> {
    /**
     * Parameter 0 is checked only as a List; its element type is erased, so wrong elements show up
     * only later.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = ArchivedPrescriptionsViewModel(
        initialPrescriptions = it.elementAt(0, List::class),
        userProvider = scope.get(),
        prescriptionRepository = scope.get(),
        eventBus = scope.get(),
        analyticsTracker = scope.get(),
        errorReporter = scope.get()
    )
}
