/*
 * Requests a password reset for an email address; success carries no payload.
 */
package com.module.api.data

import com.module.core.models.common.DataResponse

interface ResetPasswordRepository {
    suspend fun resetPassword(emailAddress: String): DataResponse<Unit>
}
