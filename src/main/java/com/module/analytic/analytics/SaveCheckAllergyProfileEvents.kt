/*
 * Holds a "Save Checkout Allergy Profile" event whose properties map each of the six constructor
 * strings to a key of the same name.
 */
package com.module.analytic.analytics

data class SaveCheckAllergyProfileEvents(
    val allergies: String,
    val allergiesToggle: String,
    val conditions: String,
    val conditionsToggle: String,
    val medications: String,
    val medicationsToggle: String
): AnalyticsEvent {
    override val eventName: String
        get() = "Save Checkout Allergy Profile"
    /**
     * The toggles are plain strings like the lists, and all six values go out without conversion.
     */
    override val properties: Map<String, Any>
        get() = mapOf(
            "allergies" to allergies,
            "allergiesToggle" to allergiesToggle,
            "conditions" to conditions,
            "conditionsToggle" to conditionsToggle,
            "medications" to medications,
            "medicationsToggle" to medicationsToggle
        )
}
