package com.module.bff.util.amplify

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.core.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Class used to pipe architected logged in callback into one result object.
 */
internal class SignedInConsumer(private val continuation: Continuation<Boolean>) : Consumer<AuthSession> {
    /**
     * A session fetched without error still yields false when it is not signed in.
     */
    override fun accept(authSession: AuthSession) {
        continuation.resume(authSession.isSignedIn)
    }
}
