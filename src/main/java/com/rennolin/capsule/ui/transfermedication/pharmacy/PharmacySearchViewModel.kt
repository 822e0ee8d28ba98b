/*
 * View model of the pharmacy search screen. It passes all of its dependencies straight to
 * BasePharmacySearchViewModel and adds only the step taken once a pharmacy is confirmed. That step
 * sends an action to the medication search screen through the inherited navigation.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy

import android.content.res.Resources
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchPlacePhotoUseCase
import com.module.api.data.usecase.FetchZipCodeUseCase
import com.module.api.data.utils.location.LocationHelper
import com.module.core.models.PharmacySearchResult

/**
 * The transfer state is also kept as a private property, because the confirm step copies it. The
 * other parameters are used only by the superclass.
 */
class PharmacySearchViewModel(
    private val medicationTransferState: MedicationTransferState,
    analyticsTracker: AnalyticsTracker,
    errorReporter: ErrorReporter,
    resources: Resources,
    pharmacySearchUseCase: PharmacySearchUseCase,
    fetchZipCodeUseCase: FetchZipCodeUseCase,
    fetchPlacePhotoUseCase: FetchPlacePhotoUseCase,
    debounceInterval: Long = BasePharmacySearchViewModel.DEBOUNCE_INTERVAL,
    locationHelper: LocationHelper
) : BasePharmacySearchViewModel(
    medicationTransferState,
    analyticsTracker,
    errorReporter,
    resources,
    pharmacySearchUseCase,
    fetchZipCodeUseCase,
    fetchPlacePhotoUseCase,
    debounceInterval,
    locationHelper
) {

    /**
     * copy keeps every other field of the transfer state and replaces only selectedPharmacy,
     * leaving the held state object unchanged. The send is awaited inside this suspend function.
     */
    override suspend fun navigateOnPharmacyConfirmed(selectedPharmacy: PharmacySearchResult) {
        navigation.send(
            PharmacySearchFragmentDirections.actionPharmacySearchToMedicationSearchFragment(
                medicationTransferState.copy(
                    selectedPharmacy = selectedPharmacy
                )
            )
        )
    }
}
