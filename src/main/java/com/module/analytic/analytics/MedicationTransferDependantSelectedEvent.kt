/*
 * Records whether the transfer form was opened for the primary account holder or a dependent.
 */
package com.module.analytic.analytics

data class MedicationTransferDependantSelectedEvent(
    val isPrimary: Boolean,
) : AnalyticsEvent {
    companion object {
        const val DEPENDENT = "Dependent"
        const val PRIMARY = "Primary"
    }

    override val eventName: String = "Select Logged In Transfer Form User"
    /**
     * Maps the flag to PRIMARY or DEPENDENT.
     */
    override val properties: Map<String, String> = mapOf(
        "account_holder" to if (isPrimary) PRIMARY else DEPENDENT,
    )
}
