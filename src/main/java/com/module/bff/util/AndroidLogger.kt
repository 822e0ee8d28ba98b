/*
 * Forwards Logger debug messages to Timber at debug level.
 */
package com.module.bff.util

import com.module.api.data.Logger
import timber.log.Timber

class AndroidLogger : Logger {
    override fun logDebug(messageString: String) {
        Timber.d(messageString)
    }
}
