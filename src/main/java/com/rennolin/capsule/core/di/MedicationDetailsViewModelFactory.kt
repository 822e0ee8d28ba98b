/*
 * Builds a MedicationDetailsViewModel from two positional call-site parameters and seven
 * dependencies resolved by type from the Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.medication.MedicationDetailsViewModel
import com.rennolin.capsule.ui.medication.MedicationOverviewDisplayModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MedicationDetailsViewModelFactory : Function2<Scope, ParametersHolder, MedicationDetailsViewModel> {
    /**
     * Index 0 must be the MedicationOverviewDisplayModel and index 1 the prescription ID string;
     * reversing them fails with a cast error when the view model is built.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = MedicationDetailsViewModel(
        medicationOverviewDisplayModel = it.elementAt(0, MedicationOverviewDisplayModel::class),
        prescriptionId = it.elementAt(1, String::class),
        analyticsTracker = scope.get(),
        prescriptionRepository = scope.get(),
        eventBus = scope.get(),
        fetchMedicationGuideUseCase = scope.get(),
        fetchPrescriptionDetailsUseCase = scope.get(),
        featureFlagProvider = scope.get(),
        errorReporter = scope.get()
    )
}
