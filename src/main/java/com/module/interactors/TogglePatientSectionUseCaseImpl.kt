/*
 * Toggles whether a patient's section is expanded in a state map and records an expand or collapse
 * analytics event for the state being entered.
 */
package com.module.interactors

import com.module.analytic.analytics.AnalyticsTracker
import com.module.analytic.analytics.CollapseFamilyMemberMedsAnalyticsEvent
import com.module.analytic.analytics.CollapseFamilyMemberMedsLocation
import com.module.analytic.analytics.ExpandFamilyMemberMedsAnalyticsEvent
import com.module.api.data.usecase.TogglePatientSectionUseCase
import com.module.core.models.Patient

internal class TogglePatientSectionUseCaseImpl constructor(
    private val analyticsTracker: AnalyticsTracker,
) : TogglePatientSectionUseCase {

    /**
     * Leaves the given map as it is and returns a new one with the patient's entry flipped.
     */
    override fun invoke(
        map: Map<Patient, Boolean>,
        patient: Patient,
    ): Map<Patient, Boolean> {
        // An absent entry counts as collapsed, so {} gives expand = true and {patient: true} gives
        // expand = false.
        val expand = map[patient] != true

        // Both events carry the RxTab value from the collapse location type, and the event is
        // tracked before the new map is built.
        if (expand) {
            analyticsTracker.trackEvent(
                ExpandFamilyMemberMedsAnalyticsEvent(
                    isPrimary = patient.isPrimary,
                    patientId = patient.id,
                    location = CollapseFamilyMemberMedsLocation.RxTab,
                )
            )
        } else {
            analyticsTracker.trackEvent(
                CollapseFamilyMemberMedsAnalyticsEvent(
                    isPrimary = patient.isPrimary,
                    patientId = patient.id,
                    location = CollapseFamilyMemberMedsLocation.RxTab,
                )
            )
        }
        // Adding the pair overwrites any existing entry for this patient in the copy.
        return map + (patient to expand)
    }
}
