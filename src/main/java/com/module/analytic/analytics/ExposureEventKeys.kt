package com.module.analytic.analytics

/**
 * Constants for the exposure event properties.
 */
object ExposureEventKeys {
    /**
     * Name of the feature flag/experiment.
     */
    const val FLAG_KEY: String = "flag_key"

    /**
     * The experiment group (or variant) the user is seeing.
     */
    const val VARIANT: String = "variant"

    /**
     * Key of the experiment.
     */
    const val EXPERIMENT_KEY: String = "experiment_key"
}
