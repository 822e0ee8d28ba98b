package com.module.bff.util.amplify

import com.amplifyframework.auth.result.AuthResetPasswordResult
import com.amplifyframework.core.Consumer
import com.module.core.models.common.DataResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Class used to pipe architected reset password callback into one result object.
 */
internal class ResetPasswordConsumer(private val continuation: Continuation<DataResponse<Unit>>) : Consumer<AuthResetPasswordResult> {
    /**
     * The result's contents are ignored. Any successful reset request maps to Success(Unit).
     */
    override fun accept(result: AuthResetPasswordResult) {
        continuation.resume(DataResponse.Success(Unit))
    }
}
