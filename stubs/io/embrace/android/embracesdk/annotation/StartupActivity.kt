/*
 * Stand-in for the Embrace Android SDK (not served here): marks the activity whose first resume
 * ends the app's startup moment.
 */
package io.embrace.android.embracesdk.annotation

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class StartupActivity
