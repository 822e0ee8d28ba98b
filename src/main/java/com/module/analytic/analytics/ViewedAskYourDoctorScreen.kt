/*
 * Ask-your-doctor screen view event; primary names are mapped once at construction, so an empty
 * list sends no names.
 */
package com.module.analytic.analytics

import com.module.core.models.Medication

data class ViewedAskYourDoctorScreen(
    val medications: List<Medication>,
) : AnalyticsEvent {
    override val eventName = "View Ask Your Doctor Screen"

    override val properties = mapOf(
        "medication_names" to medications.map { it.primaryName },
    )
}
