/*
 * Trace for the experiment service stage of app loading.
 */
package com.module.bff.util.performance

object AppLoadingExperimentServiceTrace : Trace {
    override val name = "App Loading - Experiment Service"
}
