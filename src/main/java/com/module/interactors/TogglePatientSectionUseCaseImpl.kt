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
     * Changes the given map in place and returns that same instance.
     */
    override fun invoke(
        map: MutableMap<Patient, Boolean>,
        patient: Patient,
    ): MutableMap<Patient, Boolean> {
        // A patient with no entry counts as collapsed, so the first toggle expands the section.
        val expand = map[patient] != true
        map[patient] = expand

        // Exactly one event is tracked per toggle, matching the new state. Both events use the
        // RxTab location.
        if (expand) {
            analyticsTracker.trackEvent(
                ExpandFamilyMemberMedsAnalyticsEvent(
                    isPatient = patient.isPrimary,
                    patientId = patient.id,
                    location = CollapseFamilyMemberMedsLocation.RxTab,
                )
            )
        } else {
            analyticsTracker.trackEvent(
                CollapseFamilyMemberMedsAnalyticsEvent(
                    isPatient = patient.isPrimary,
                    patientId = patient.id,
                    location = CollapseFamilyMemberMedsLocation.RxTab,
                )
            )
        }
        return map
    }
}
