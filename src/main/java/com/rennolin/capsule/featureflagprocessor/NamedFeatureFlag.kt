/*
 * Marks a class with its flag key. The processor turns each marked class into an enum constant.
 */
package com.rennolin.capsule.featureflagprocessor

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class NamedFeatureFlag(val featureFlagKey: String)
