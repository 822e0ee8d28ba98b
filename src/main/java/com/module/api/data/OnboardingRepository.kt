/*
 * Declares the suspending calls used around sign-up: checking an email, checking zip-code
 * eligibility, submitting a lead and creating an account. Each call returns a DataResponse.
 */
package com.module.api.data

import com.module.core.models.CreateAccountOnboardingResponse
import com.module.core.models.CreateAccountRequest
import com.module.core.models.EmailCheckRequest
import com.module.core.models.EmailCheckResponse
import com.module.core.models.LeadRequest
import com.module.core.models.ZipCodeEligibility
import com.module.core.models.common.DataResponse

interface OnboardingRepository {
    suspend fun createAccount(requestBody: CreateAccountRequest): DataResponse<CreateAccountOnboardingResponse>
    /**
     * Shares createAccount's request and response types.
     */
    suspend fun createOrMergeAccount(requestBody: CreateAccountRequest): DataResponse<CreateAccountOnboardingResponse>
    suspend fun checkEmail(request: EmailCheckRequest): DataResponse<EmailCheckResponse>
    suspend fun isZipCodeEligible(zipCode: String): DataResponse<ZipCodeEligibility>
    /**
     * Returns DataResponse<Unit>, so success carries no payload.
     */
    suspend fun submitLead(request: LeadRequest): DataResponse<Unit>
}
