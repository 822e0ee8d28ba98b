package com.rennolin.capsule

/**
 * Marks previews and other code that the coverage report leaves out.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
annotation class ExcludeFromJacocoGeneratedReport
