/*
 * Trace for the authentication stage of app loading.
 */
package com.module.bff.util.performance

object AppLoadingAuthenticationTrace : Trace {
    override val name = "App Loading - Authentication"
}
