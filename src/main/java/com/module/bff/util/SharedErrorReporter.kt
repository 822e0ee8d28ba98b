/*
 * Fans each of the four ErrorReporter calls out to the wrapped reporters in list order. An empty
 * list turns every call into a no-op. An exception thrown by one reporter stops the loop, so the
 * reporters after it are not called.
 */
package com.module.bff.util

import com.module.api.data.report.ErrorReporter
import com.module.core.models.account.Account

/**
 * Forwards every report to each of the wrapped error reporters.
 */
class SharedErrorReporter(private val errorReporters: List<ErrorReporter>) :
    ErrorReporter {

    override fun reportError(e: Throwable, requestName: String?) {
        errorReporters.forEach { it.reportError(e, requestName) }
    }

    override fun reportMessage(message: String) {
        errorReporters.forEach { it.reportMessage(message) }
    }

    override fun setUserInfo(account: Account) {
        errorReporters.forEach { it.setUserInfo(account) }
    }

    override fun clearUser() {
        errorReporters.forEach { it.clearUser() }
    }
}
