package com.module.api.data

import com.module.core.models.LoginResponse

/**
 * Sign-in and session calls that return a LoginResponse or a Boolean directly, not a DataResponse.
 */
interface LoginRepository {
    suspend fun isUserSignedIn(): Boolean
    suspend fun signOut()
    suspend fun signIn(email: String, password: String): LoginResponse
    suspend fun confirmSignIn(code: String): LoginResponse
}
