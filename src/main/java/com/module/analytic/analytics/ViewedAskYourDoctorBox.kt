/*
 * Ask-your-doctor box view event; it sends each medication's primary name in list order, fixed
 * when built.
 */
package com.module.analytic.analytics

import com.module.core.models.Medication

data class ViewedAskYourDoctorBox(
    val medications: List<Medication>,
) : AnalyticsEvent {
    override val eventName = "View Ask Your Doctor Box"

    override val properties = mapOf(
        "medication_names" to medications.map { it.primaryName },
    )
}
