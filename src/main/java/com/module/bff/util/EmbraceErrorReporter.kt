/*
 * Sends app errors and breadcrumbs to Embrace through the ErrorReporter interface. Cancellations
 * are recorded only as breadcrumbs. Errors for which isNetWorkError() is true are not sent, and
 * all others are logged as exceptions, tagged with the request name when one is given. The user
 * identifier is set from the account id and cleared by passing null.
 */
package com.module.bff.util

import com.module.api.data.report.ErrorReporter
import com.module.core.models.account.Account
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.Severity
import java.util.concurrent.CancellationException

/**
 * {@exclude}
 */
class EmbraceErrorReporter(
  private val embraceInstance: Embrace = Embrace.getInstance()
) : ErrorReporter {
    override fun reportError(e: Throwable, requestName: String?) {
        when (e) {
          is CancellationException -> {
            // When requestName is null, the breadcrumb text ends in "/null".
            reportMessage("CancellationException: ${e.message ?: ""}/$requestName")
          }
          else -> {
            if (!e.isNetWorkError()) {
              if (requestName != null) {
                embraceInstance.logException(
                  e,
                  Severity.ERROR,
                  mapOf(), "${e.localizedMessage}/$requestName"
                )
              } else {
                embraceInstance.logException(e)
              }
            }
          }
        }
    }

    override fun reportMessage(message: String) {
        embraceInstance.addBreadcrumb(message)
    }

    override fun setUserInfo(account: Account) {
        embraceInstance.setUserIdentifier(account.id)
    }

    override fun clearUser() {
        embraceInstance.setUserIdentifier(null)
    }
}
