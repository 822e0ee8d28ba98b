/*
 * Implements the onboarding repository by calling a Retrofit API on an IO dispatcher and turning
 * each HTTP result into a DataResponse. Each method sends its request, throws for a non-success
 * status, checks the body type, and maps the body to a core model. Any thrown error goes through
 * errorResponse, which reports it and builds a DataResponse.Error. checkEmail then turns one
 * specific error message into a successful EMAIL_EXISTS result.
 */
package com.module.bff.data

import com.module.api.data.OnboardingRepository
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFCreateAccountOnboardingResponse
import com.module.bff.models.BFFOnboardingWithMatchResponse
import com.module.bff.models.BFFThrowable
import com.module.bff.models.BFFZipCodeEligibility
import com.module.bff.models.toBFFRequest
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.CreateAccountOnboardingResponse
import com.module.core.models.CreateAccountRequest
import com.module.core.models.EmailCheckRequest
import com.module.core.models.EmailCheckResponse
import com.module.core.models.LeadRequest
import com.module.core.models.ZipCodeEligibility
import com.module.core.models.common.DataResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * errorReporter and ioDispatcher are not kept as properties here but passed to BaseBFFService, and
 * the methods below read both back from that base class.
 */
public class BFFOnboardingService(
    private val api: BFFModuleRetrofitAPI,
    errorReporter: ErrorReporter,
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(errorReporter, ioDispatcher), OnboardingRepository {

    /**
     * The request name is used for error reporting and is the fallback path when no endpoint path
     * is known.
     */
    override suspend fun isZipCodeEligible(zipCode: String): DataResponse<ZipCodeEligibility> {
        val requestName = "IsZipCodeDeliverable"
        return withContext(ioDispatcher) {
            try {
                val zipCodeResponse = api.isZipCodeDeliverable(zipCode)
                // A non-2xx status is turned into a BFFThrowable and thrown so that it reaches the
                // catch below, where errorResponse reads its bffError and path.
                if (!zipCodeResponse.isSuccessful) throw zipCodeResponse.toBFFThrowable()

                // The encoded path comes from the raw OkHttp request, so that a bad body can be
                // reported against the endpoint that was actually called.
                val path = zipCodeResponse.raw().request.url.encodedPath
                // A null body or a body of any other type falls to the else branch, whose
                // InvalidBFFResponseError is caught just below like any other failure.
                when(val bffZipCodeEligibility = zipCodeResponse.body()) {
                    is BFFZipCodeEligibility -> DataResponse.Success(bffZipCodeEligibility.toZipCodeEligibility())
                    else -> throw InvalidBFFResponseError(requestName, path)
                }
            } catch (e: Throwable) {
                // Every failure, including errors thrown while mapping the body, ends up here as a
                // DataResponse.Error instead of propagating to the caller.
                errorResponse(e, requestName)
            }
        }
    }

    override suspend fun createAccount(requestBody: CreateAccountRequest): DataResponse<CreateAccountOnboardingResponse> {
        val requestName = "CreateAccountOnboarding"
        return withContext(ioDispatcher) {
            try {
                val createAccountResponse = api.createAccount(requestBody.toBFFRequest())
                if (!createAccountResponse.isSuccessful) throw createAccountResponse.toBFFThrowable()
                val path = createAccountResponse.raw().request.url.encodedPath
                // The same status check, path lookup and body-type check are used as in
                // isZipCodeEligible, only with a different body type.
                when (val body = createAccountResponse.body()) {
                    is BFFCreateAccountOnboardingResponse -> DataResponse.Success(body.toCreateAccountOnboardingResponse())
                    else -> throw InvalidBFFResponseError(requestName, path)
                }
            } catch (e: Throwable) {
                errorResponse(e, requestName)
            }
        }
    }

    override suspend fun createOrMergeAccount(requestBody: CreateAccountRequest): DataResponse<CreateAccountOnboardingResponse> {
        val requestName = "CreateOrMergeAccountOnboarding"
        return withContext(ioDispatcher) {
            try {
                val response = api
                    .createOrMergeAccount(requestBody.toBFFRequest())
                if (!response.isSuccessful) throw response.toBFFThrowable()
                val path =response.raw().request.url.encodedPath
                // A merge response is mapped to the same CreateAccountOnboardingResponse type that
                // createAccount returns, so callers cannot tell the two apart by type.
                when (val body = response.body()) {
                    is BFFOnboardingWithMatchResponse -> DataResponse.Success(body.toCreateAccountOnboardingResponse())
                    else -> throw InvalidBFFResponseError(requestName, path)
                }
            } catch (e: Throwable) {
                errorResponse(e, requestName)
            }
        }
    }

    override suspend fun submitLead(request: LeadRequest): DataResponse<Unit> {
        val requestName = "SubmitLead"
        return withContext(ioDispatcher) {
            try {
                val submitLeadResponse = api.submitLead(request.toBFFRequest())
                if (!submitLeadResponse.isSuccessful) throw submitLeadResponse.toBFFThrowable()
                // The response body is never read, so any 2xx status counts as success.
                DataResponse.Success(Unit)
            } catch (e: Throwable) {
                errorResponse(e, requestName)
            }
        }
    }

    override suspend fun checkEmail(request: EmailCheckRequest): DataResponse<EmailCheckResponse> {
        val requestName = "CheckEmail"
        val response = withContext(ioDispatcher) {
            try {
                val checkEmailResponse = api.checkEmail(request.toBFFRequest())
                if (!checkEmailResponse.isSuccessful) throw checkEmailResponse.toBFFThrowable()
                // Any 2xx status means the email is available; the body is not inspected.
                DataResponse.Success(EmailCheckResponse.AVAILABLE)
            } catch (e: Throwable) {
                errorResponse(e, requestName)
            }
        }

        // The error has already been reported by errorResponse before it is reinterpreted here.
        return when (response) {
            is DataResponse.Success -> response
            is DataResponse.Error -> {
                // An existing account comes back as an error; report it as EMAIL_EXISTS
                if (response.errorMessage == "An account already exists for this email") {
                    DataResponse.Success(EmailCheckResponse.EMAIL_EXISTS)
                } else {
                    response
                }
            }
        }
    }

    // Reports the failure and builds an error response, using the request name when no path is known
    private fun errorResponse(e: Throwable, requestName: String): DataResponse.Error {
        errorReporter.reportError(e, requestName)
        val bffThrowable = e as? BFFThrowable
        val bffError = bffThrowable?.bffError
        // The path is chosen in this order: the BFFThrowable's path, then the
        // InvalidBFFResponseError path, then requestName. For example, a timeout in checkEmail
        // gets the path "CheckEmail".
        val path = bffThrowable?.path ?: (e as? InvalidBFFResponseError)?.path
        // For errors that are not BFFThrowable, both the flavor text and the error code are null.
        return DataResponse.Error(bffError?.flavorText, e, bffError?.errorCode, path ?: requestName)
    }
}
