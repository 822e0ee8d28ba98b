/*
 * Declares the suspending account calls: fetching the account, its detail, its insurance and its
 * facility, recording agreement to the terms, deleting insurance, and uploading insurance photos
 * and a photo ID. Every call returns a DataResponse, so success and failure travel together to the
 * caller. Most calls are keyed by accountId, but deleting insurance and uploading insurance photos
 * take a patientId.
 */
package com.module.api.data

import com.module.core.models.Facility
import com.module.core.models.PhotoIDUploadResponse
import com.module.core.models.account.Account
import com.module.core.models.account.AccountDetail
import com.module.core.models.account.AccountInsurance
import com.module.core.models.common.DataResponse

interface AccountRepository{
    suspend fun fetchAccountInfo(): DataResponse<Account>
    suspend fun agreeToTerms(accountId: String, didAgree: Boolean): DataResponse<Unit>
    suspend fun fetchAccountInsurance(accountId: String): DataResponse<AccountInsurance>
    suspend fun deleteAccountInsurance(insuranceId: String, patientId: String): DataResponse<Unit>
    suspend fun fetchAccountDetail(accountId: String): DataResponse<AccountDetail>
    /**
     * Takes local file paths for the front and back images rather than image data.
     */
    suspend fun uploadInsurancePhotos(patientId: String, frontImagePath: String, backImagePath: String): DataResponse<Unit>
    suspend fun uploadPhotoID(accountId: String, imagePath: String): DataResponse<PhotoIDUploadResponse>
    suspend fun fetchFacilityInfo(accountId: String): DataResponse<Facility>
}
