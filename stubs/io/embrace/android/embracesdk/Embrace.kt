/*
 * Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk, not served here): crash
 * reporting and performance spans. Nothing is uploaded; exceptions, breadcrumbs, the user and the
 * spans go to the device log under the tag "Embrace".
 */
package io.embrace.android.embracesdk

import android.util.Log
import io.embrace.android.embracesdk.spans.EmbraceSpan
import io.embrace.android.embracesdk.spans.ErrorCode

enum class Severity { INFO, WARNING, ERROR }

class Embrace private constructor() {
    @Volatile
    private var userId: String? = null

    fun endAppStartup() {
        Log.i(TAG, "app startup ended")
    }

    fun logException(
        throwable: Throwable,
        severity: Severity = Severity.ERROR,
        properties: Map<String, Any>? = null,
        message: String? = null,
    ) {
        Log.println(
            if (severity == Severity.ERROR) Log.ERROR else Log.WARN,
            TAG,
            "[$severity] ${message ?: throwable.message} user=$userId ${properties.orEmpty()}\n" +
                Log.getStackTraceString(throwable),
        )
    }

    fun addBreadcrumb(message: String) {
        Log.i(TAG, "breadcrumb: $message")
    }

    fun setUserIdentifier(userId: String?) {
        this.userId = userId
    }

    fun createSpan(name: String, parentSpan: EmbraceSpan? = null): EmbraceSpan? = LogSpan(name, parentSpan as? LogSpan)

    /** A span timed with the monotonic clock and logged, with its attributes, when it stops. */
    private class LogSpan(private val name: String, private val parent: LogSpan?) : EmbraceSpan {
        private val attributes = LinkedHashMap<String, String>()
        private var startNanos = 0L
        private var stopped = false

        private val path: String get() = parent?.let { "${it.path} > $name" } ?: name

        @Synchronized
        override fun start(): Boolean {
            if (startNanos != 0L) return false
            startNanos = System.nanoTime()
            return true
        }

        @Synchronized
        override fun stop(errorCode: ErrorCode?): Boolean {
            if (startNanos == 0L || stopped) return false
            stopped = true
            val millis = (System.nanoTime() - startNanos) / 1_000_000
            Log.i(TAG, "span $path: ${millis}ms ${errorCode ?: "OK"} $attributes")
            return true
        }

        @Synchronized
        override fun addAttribute(key: String, value: String): Boolean {
            attributes[key] = value
            return true
        }
    }

    companion object {
        private const val TAG = "Embrace"
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
