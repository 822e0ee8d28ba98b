/*
 * Plants a Timber debug tree and sends strings at debug level.
 */
package com.module.bff

import timber.log.Timber

object LoggerInstance {
    fun initialize() {
        Timber.plant(Timber.DebugTree())
    }

    fun log(log: String) {
        Timber.d(log)
    }
}
