/*
 * Trace for the app loading span as a whole.
 */
package com.module.bff.util.performance

object AppLoadingTrace : Trace {
    override val name = "App Loading"
}
