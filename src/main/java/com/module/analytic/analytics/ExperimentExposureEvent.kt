/*
 * Reports an experiment exposure, keying the flag, experiment and variant by the shared
 * ExposureEventKeys constants.
 */
package com.module.analytic.analytics

/**
 * Triggered when a user is exposed to an experiment.
 */
data class ExperimentExposureEvent(
    private val flagKey: String,
    private val experimentKey: String,
    private val variant: Any?
) : AnalyticsEvent {
    /**
     * The backslash stops Kotlin from reading $exposure as a string template.
     */
    override val eventName: String = "\$exposure"
    override val properties: Map<String, Any?> = mapOf(
        ExposureEventKeys.FLAG_KEY to flagKey,
        ExposureEventKeys.EXPERIMENT_KEY to experimentKey,
        ExposureEventKeys.VARIANT to variant
    )
}
