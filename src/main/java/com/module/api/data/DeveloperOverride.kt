/*
 * This annotation is retained at runtime, so reflection can read its override flag, which defaults
 * to false.
 */
package com.module.api.data

@Retention(AnnotationRetention.RUNTIME)
annotation class DeveloperOverride(val override: Boolean = false)
