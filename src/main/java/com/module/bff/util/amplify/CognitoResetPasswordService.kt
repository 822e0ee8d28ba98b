/*
 * Turns Amplify's callback-based password reset request into a suspend call returning
 * DataResponse<Unit>. Success resumes through ResetPasswordConsumer with Success, while a failure
 * is reported and then resumed as an Error that carries the exception message.
 */
package com.module.bff.util.amplify

import com.amplifyframework.auth.AuthException
import com.amplifyframework.core.Amplify
import com.module.api.data.ResetPasswordRepository
import com.module.api.data.report.ErrorReporter
import com.module.core.models.common.DataResponse
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class CognitoResetPasswordService(
        private val errorReporter: ErrorReporter,
) : ResetPasswordRepository {
    override suspend fun resetPassword(emailAddress: String) = suspendCoroutine<DataResponse<Unit>> { continuation ->
        val onError = { exception: AuthException ->
            errorReporter.reportError(exception)
            continuation.resume(DataResponse.Error(exception.message))
        }
        Amplify.Auth.resetPassword(emailAddress, ResetPasswordConsumer(continuation), onError)
    }
}
