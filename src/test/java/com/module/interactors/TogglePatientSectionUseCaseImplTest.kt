/*
 * Checks that the patient-section toggle returns a new map and leaves the one passed in unchanged.
 * A patient missing from the map counts as collapsed, so the first toggle gives true and the
 * second gives false. Each toggle sends one analytics event named for its direction, carrying the
 * patient id, the primary flag and the screen location.
 */
package com.module.interactors

import com.module.analytic.analytics.AnalyticsEvent
import com.module.analytic.analytics.AnalyticsTracker
import com.module.core.models.Patient
import com.module.core.models.account.Account
import org.junit.Assert.assertEquals
import org.junit.Test

class TogglePatientSectionUseCaseImplTest {

    @Test
    fun `a missing or collapsed section expands, an expanded one collapses, and each toggle is tracked`() {
        val events = mutableListOf<AnalyticsEvent>()
        // This tracker only records events; its other calls do nothing.
        val toggle = TogglePatientSectionUseCaseImpl(object : AnalyticsTracker {
            override fun setUserInfo(account: Account) = Unit
            override fun flush() = Unit
            override fun trackEvent(analyticsEvent: AnalyticsEvent) { events += analyticsEvent }
            override fun updateTraits(attributes: Map<String, Any>) = Unit
        })
        val patient = Patient("p-2", "Grace", "Hopper", isPrimary = false)
        val current = mapOf<Patient, Boolean>()

        val expanded = toggle(current, patient)
        val collapsed = toggle(expanded, patient)

        assertEquals(mapOf(patient to true), expanded)
        assertEquals(mapOf(patient to false), collapsed)
        assertEquals(emptyMap<Patient, Boolean>(), current)
        assertEquals(listOf("Expand Family Member Meds", "Collapse Family Member Meds"), events.map { it.eventName })
        assertEquals(mapOf("is_primary" to false, "patient_id" to "p-2", "location" to "Rx Tab"), events[0].properties)
    }
}
