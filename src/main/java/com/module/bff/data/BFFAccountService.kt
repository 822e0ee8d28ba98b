/*
 * Implements the account repository on top of a backend-for-frontend HTTP API, so that each
 * operation returns a DataResponse instead of throwing. Every method runs on the IO dispatcher,
 * calls one API endpoint, turns a non-success status or a missing body into an exception, and
 * converts the body into a core model. A single catch per method reports any throwable with a
 * label and folds it into DataResponse.Error. Photo uploads first compress the images and send
 * them as multipart parts. The methods share no mutable state, only the injected api, compressor,
 * reporter and dispatcher, so they can be called in any order.
 */
package com.module.bff.data

import com.module.api.data.AccountRepository
import com.module.api.data.ImageCompressor
import com.module.api.data.report.ErrorReporter
import com.module.bff.models.BFFThrowable
import com.module.bff.models.toBFFThrowable
import com.module.bff.util.BFFModuleRetrofitAPI
import com.module.bff.util.BFFUpdateTOSAgreementRequest
import com.module.bff.util.InvalidBFFResponseError
import com.module.core.models.Facility
import com.module.core.models.PhotoIDUploadResponse
import com.module.core.models.account.Account
import com.module.core.models.account.AccountDetail
import com.module.core.models.account.AccountInsurance
import com.module.core.models.common.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * errorReporter and ioDispatcher are handed to BaseBFFService and reached through it inside the
 * methods; ioDispatcher defaults to Dispatchers.IO, and a caller may pass another dispatcher.
 */
class BFFAccountService(
	private val api: BFFModuleRetrofitAPI,
	private val compressor: ImageCompressor,
	errorReporter: ErrorReporter,
	ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseBFFService(errorReporter, ioDispatcher),
	AccountRepository {

	override suspend fun fetchAccountInfo(): DataResponse<Account> {
		return withContext(ioDispatcher) {
			try {
				val response = api.fetchPharmakonAccountInfoProxy()

				// Converting an unsuccessful response into a BFFThrowable lets the one catch block
				// below handle HTTP errors, empty bodies and network exceptions the same way.
				if (!response.isSuccessful) throw response.toBFFThrowable()
				// The encoded path of the request that was actually sent is kept only so that an
				// empty-body error can say which endpoint produced it.
				val path = response.raw().request.url.encodedPath
				// A successful status with a null body is still a failure: it throws
				// InvalidBFFResponseError carrying the label and the path.
				val result = response.body()?.toAccount() ?: throw InvalidBFFResponseError(
					"FetchAccountInfo",
					path
				)

				DataResponse.Success(result)
			} catch (throwable: Throwable) {
				errorReporter.reportError(throwable, "FetchAccountInfo")

				// Flavor text and error code are filled only for a BFFThrowable. The path is the
				// first non-null of the BFFThrowable path, the InvalidBFFResponseError path, then
				// the label. For example, a plain IOException gives a null message, a null code
				// and the path "FetchAccountInfo".
				DataResponse.Error(
					(throwable as? BFFThrowable)?.bffError?.flavorText,
					throwable,
					(throwable as? BFFThrowable)?.bffError?.errorCode,
					(throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path ?: "FetchAccountInfo"
				)
			}
		}
	}

	override suspend fun fetchFacilityInfo(accountId: String): DataResponse<Facility> {
		return withContext(ioDispatcher) {
			try {
				val response = api.fetchFacility(accountId)

				if (!response.isSuccessful) throw response.toBFFThrowable()
				val path = response.raw().request.url.encodedPath
				val result = response.body()?.toFacility() ?: throw InvalidBFFResponseError(
					"FetchFacility",
					path
				)

				DataResponse.Success(result)
			} catch (throwable: Throwable) {
				errorReporter.reportError(throwable, "FetchFacility")
				DataResponse.Error(
					(throwable as? BFFThrowable)?.bffError?.flavorText,
					throwable,
					(throwable as? BFFThrowable)?.bffError?.errorCode,
					(throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path ?: "FetchFacility"
				)
			}
		}
	}

	/**
	 * Reports and fallback paths reuse the "FetchAccountInfo" label, so failures here cannot be
	 * told apart by label from fetchAccountInfo failures.
	 */
	override suspend fun fetchAccountDetail(accountId: String): DataResponse<AccountDetail> {
		return withContext(ioDispatcher) {
			try {
				val response = api.fetchAccountDetail(accountId)

				if (!response.isSuccessful) throw response.toBFFThrowable()
				val path = response.raw().request.url.encodedPath
				val result = response.body()?.toAccountDetail() ?: throw InvalidBFFResponseError(
					"FetchAccountInfo",
					path
				)

				DataResponse.Success(result)
			} catch (throwable: Throwable) {
				errorReporter.reportError(throwable, "FetchAccountInfo")

				DataResponse.Error(
					(throwable as? BFFThrowable)?.bffError?.flavorText,
					throwable,
					(throwable as? BFFThrowable)?.bffError?.errorCode,
					(throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path ?: "FetchAccountInfo"
				)
			}
		}
	}

	override suspend fun uploadPhotoID(
		accountId: String,
		imagePath: String
	): DataResponse<PhotoIDUploadResponse> {
		return withContext(ioDispatcher) {
			try {
				// Compression runs inside the try, so a failure to read or compress the image is
				// reported and returned as an error just like a network failure.
				val file = compressor.compress(imagePath)
				val photoRequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())

				// The form field name "identification_photo" is what the endpoint receives, so
				// renaming it changes the request contract; the compressed file's own name is sent
				// as the filename.
				val photoPart = MultipartBody.Part.createFormData(
					"identification_photo",
					file.name,
					photoRequestBody
				)
				val response = api.uploadPhotoID(accountId, photoPart)

				if (!response.isSuccessful) throw response.toBFFThrowable()
				val path = response.raw().request.url.encodedPath
				val result = response.body()?.toPhotoIDUploadResponse() ?: throw InvalidBFFResponseError(
					"UploadPhotoID",
					path
				)

				DataResponse.Success(result)
			} catch (throwable: Throwable) {
				errorReporter.reportError(throwable, "UploadPhotoID")

				DataResponse.Error(
					(throwable as? BFFThrowable)?.bffError?.flavorText,
					throwable,
					(throwable as? BFFThrowable)?.bffError?.errorCode,
					(throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path ?: "UploadPhotoID"
				)
			}
		}
	}


	override suspend fun uploadInsurancePhotos(
		patientId: String,
		frontImagePath: String,
		backImagePath: String,
	): DataResponse<Unit> {
		return withContext(ioDispatcher) {
			try {
				// Both images are compressed before anything is sent. If either compression
				// throws, no upload request is made.
				val frontFile = compressor.compress(frontImagePath)
				val backFile = compressor.compress(backImagePath)
				val frontPhotoRequestBody = frontFile.asRequestBody("image/*".toMediaTypeOrNull())
				val backPhotoRequestBody = backFile.asRequestBody("image/*".toMediaTypeOrNull())
				val frontPhotoPart = MultipartBody.Part.createFormData(
					"front",
					frontFile.name,
					frontPhotoRequestBody
				)
				val backPhotoPart = MultipartBody.Part.createFormData(
					"back",
					backFile.name,
					backPhotoRequestBody
				)
				val response = api.uploadPhotoInsurance(patientId, frontPhotoPart, backPhotoPart)

				// Only the status decides success and the body is never read, so
				// InvalidBFFResponseError cannot arise here. The error path is therefore the
				// BFFThrowable path or the label.
				if (!response.isSuccessful) throw response.toBFFThrowable()
				DataResponse.Success(Unit)
			} catch (throwable: Throwable) {
				// The label "InsurancePhotoID" is used for both the report and the fallback path;
				// it does not match the method name.
				errorReporter.reportError(throwable, "InsurancePhotoID")

				DataResponse.Error(
					(throwable as? BFFThrowable)?.bffError?.flavorText,
					throwable,
					(throwable as? BFFThrowable)?.bffError?.errorCode,
					(throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path ?: "InsurancePhotoID"
				)
			}
		}
	}

	override suspend fun fetchAccountInsurance(accountId: String): DataResponse<AccountInsurance> {
		return withContext(ioDispatcher) {
			try {
				val response = api.fetchAccountInsurance(accountId)

				if (!response.isSuccessful) throw response.toBFFThrowable()
				val path = response.raw().request.url.encodedPath
				// A null body or a failed toAccountInsurance mapping result throws with the
				// lowercase label "fetchAccountInsurance", which is also the fallback path.
				val result = response.body()?.toAccountInsurance() ?: throw InvalidBFFResponseError(
					"fetchAccountInsurance",
					path
				)

				DataResponse.Success(result)
			} catch (throwable: Throwable) {
				errorReporter.reportError(throwable, "fetchAccountInsurance")

				DataResponse.Error(
					(throwable as? BFFThrowable)?.bffError?.flavorText,
					throwable,
					(throwable as? BFFThrowable)?.bffError?.errorCode,
					(throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path ?: "fetchAccountInsurance"
				)
			}
		}
	}

	override suspend fun deleteAccountInsurance(
		insuranceId: String,
		patientId: String,
	): DataResponse<Unit> {
		return withContext(ioDispatcher) {
			try {
				// The insurance id is passed before the patient id, so the two strings must not be
				// swapped by the caller.
				val response = api.deleteAccountInsurance(insuranceId, patientId)

				if (!response.isSuccessful) throw response.toBFFThrowable()

				DataResponse.Success(Unit)
			} catch (throwable: Throwable) {
				errorReporter.reportError(throwable, "deleteAccountInsurance")

				DataResponse.Error(
					(throwable as? BFFThrowable)?.bffError?.flavorText,
					throwable,
					(throwable as? BFFThrowable)?.bffError?.errorCode,
					(throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path ?: "deleteAccountInsurance"
				)
			}
		}
	}

	override suspend fun agreeToTerms(
		accountId: String,
		didAgree: Boolean,
	): DataResponse<Unit> {
		return withContext(ioDispatcher) {
			try {
				val requestBody =
					BFFUpdateTOSAgreementRequest(didAgreeToLatestTOS = didAgree) // Wrap the boolean in the request model
				val response =
					api.updateTermsOfService(accountId, requestBody) // Send the updated request

				// As with the other Unit-returning methods, any 2xx status counts as success
				// whatever the body holds.
				if (!response.isSuccessful) throw response.toBFFThrowable()

				DataResponse.Success(Unit) // Success response
			} catch (throwable: Throwable) {
				// Report the error using the errorReporter
				errorReporter.reportError(throwable, "updateDidAgreeToTOS")

				// Return an error response with the appropriate error details
				DataResponse.Error(
					(throwable as? BFFThrowable)?.bffError?.flavorText,
					throwable,
					(throwable as? BFFThrowable)?.bffError?.errorCode,
					(throwable as? BFFThrowable)?.path ?: (throwable as? InvalidBFFResponseError)?.path ?: "updateDidAgreeToTOS"
				)
			}
		}
	}
}
