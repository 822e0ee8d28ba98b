/*
 * Declares the HTTP contract the app uses to reach its backend. It covers auth, home, places,
 * account, chat, orders, refills, cart checkout, OTC items, health profile, onboarding, leads and
 * ping. Retrofit builds the implementation from the annotations. Every method is a suspend
 * function returning Response<T>, so a non-2xx status comes back as a value the caller must
 * inspect, while a network failure still throws. Ids from one call feed later ones: an account id
 * keys most account routes, and a cart id keys every cart route until checkoutCart yields an order
 * detail. The interface holds no state.
 */
package com.module.bff.util

import com.module.bff.models.BFFArchivedPrescriptionRequest
import com.module.bff.models.BFFAuthResponse
import com.module.bff.models.BFFCheckoutCart
import com.module.bff.models.BFFCreateAccountOnboardingResponse
import com.module.bff.models.BFFCreateAccountRequestBody
import com.module.bff.models.BFFCreateCartRequest
import com.module.bff.models.BFFCreateDeliveryAddressRequest
import com.module.bff.models.BFFCreateDeliveryAddressResponse
import com.module.bff.models.BFFCreatePatientRequest
import com.module.bff.models.BFFCreatePaymentMethodRequest
import com.module.bff.models.BFFCreditCard
import com.module.bff.models.BFFDeliveryAddress
import com.module.bff.models.BFFDeliveryWindowsForDay
import com.module.bff.models.BFFEmailCheckRequestBody
import com.module.bff.models.BFFExchangeTokenRequest
import com.module.bff.models.BFFFacility
import com.module.bff.models.BFFHomeBannerResponse
import com.module.bff.models.BFFHomeScreenResponse
import com.module.bff.models.BFFLeadRequest
import com.module.bff.models.BFFMedication
import com.module.bff.models.BFFMedicationGuide
import com.module.bff.models.BFFMedicationTransferRequest
import com.module.bff.models.BFFMedicationTransferResponse
import com.module.bff.models.BFFOTCCategory
import com.module.bff.models.BFFOnboardingWithMatchResponse
import com.module.bff.models.BFFOrderDetail
import com.module.bff.models.BFFOrderHistory
import com.module.bff.models.BFFPatient
import com.module.bff.models.BFFPhotoIDUploadResponse
import com.module.bff.models.BFFPlaceOrderRequest
import com.module.bff.models.BFFPlaceTextSearchResultList
import com.module.bff.models.BFFProcessRefillBody
import com.module.bff.models.BFFProcessRefillResponse
import com.module.bff.models.BFFRequestRefillBody
import com.module.bff.models.BFFRequestRefillResponse
import com.module.bff.models.BFFSetCartDeliveryAddressRequest
import com.module.bff.models.BFFSetCartDeliveryMethodRequest
import com.module.bff.models.BFFSetCartPaymentMethodRequest
import com.module.bff.models.BFFUpdateCredentialsRequest
import com.module.bff.models.BFFUpdateDeliveryAddressRequest
import com.module.bff.models.BFFUpdateOrderDeliveryWindowRequest
import com.module.bff.models.BFFUpdatePatientRequest
import com.module.bff.models.BFFUpdateTipAmountRequest
import com.module.bff.models.BFFUploadChatImageRequestBody
import com.module.bff.models.BFFZipCodeEligibility
import com.module.bff.models.account.BFFAccountDetail
import com.module.bff.models.account.BFFAccountInsurance
import com.module.bff.models.chat.BFFChatMessage
import com.module.bff.models.chat.BFFChatTicket
import com.module.bff.models.chat.BFFDownloadChatImageResponseBody
import com.module.bff.models.chat.BFFMarkMessagesAsReadRequestBody
import com.module.bff.models.chat.BFFUnreadMessageCountResponseBody
import com.module.bff.models.chat.BFFUploadChatImageResponseBody
import com.module.bff.models.healthprofile.BFFHealthProfileIsDueResponse
import com.module.bff.models.healthprofile.BFFHealthProfilePrescriptionTransfers
import com.module.bff.models.healthprofile.BFFHealthProfileSaveRequest
import com.module.bff.models.healthprofile.BFFHealthProfileVerificationResponse
import com.module.bff.models.healthprofile.BFFShouldUpdateHealthProfileBody
import com.module.bff.models.pharmakon.models.PharmakonAccountInfoResponseBody
import com.module.bff.models.pharmakon.models.PharmakonRequestBody
import com.module.bff.models.pharmakon.models.PharmakonResponseBody
import com.module.bff.models.prescription.BFFArchivedPrescription
import com.module.bff.models.prescription.BFFPrescriptionDetails
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BFFModuleRetrofitAPI {

    //Auth Related
    @POST("/api/accounts/email_check")
    suspend fun checkEmail(@Body requestBody: BFFEmailCheckRequestBody): Response<Unit>

    /**
     * On a failing status, body() is null and the server's error payload is read from errorBody()
     * instead.
     */
    @POST("/api/auth/exchange_token")
    suspend fun exchangeToken(
        @Body requestBody: BFFExchangeTokenRequest
    ): Response<BFFAuthResponse>

    // Home Related
    @GET("/api/v3/active_home_items/{accountId}")
    suspend fun fetchActiveHomeItems(
        @Path("accountId") accountId: String,
        @Query("isNativeMobile") isNativeMobile: Boolean = true
    ): Response<BFFHomeScreenResponse>

    /**
     * Same shape as fetchActiveHomeItems but hits active_pending_medications. Because
     * isNativeMobile defaults to true, the request carries isNativeMobile=true unless a caller
     * passes false explicitly.
     */
    @GET("/api/v3/active_pending_medications/{accountId}")
    suspend fun getHome(
        @Path("accountId") accountId: String,
        @Query("isNativeMobile") isNativeMobile: Boolean = true
    ): Response<BFFHomeScreenResponse>

    @GET("/api/v3/archived_medications/{accountId}")
    suspend fun fetchArchivedPrescriptions(
        @Path("accountId") accountId: String
    ) : Response<List<BFFArchivedPrescription>>

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's path,
     * unlike the absolute paths used by most methods here.
     */
    @GET("api/banner/home/{accountId}")
    suspend fun fetchHomeBanner(
        @Path("accountId") accountId: String
    ): Response<BFFHomeBannerResponse>


    /**
     * The id is a patient medication id, not a prescription id, and only the
     * BFFArchivedPrescriptionRequest body is sent, as a PATCH to the is_archived sub-resource.
     */
    @PATCH("/api/patientMedications/{patientMedicationId}/is_archived")
    suspend fun updatePrescriptionArchivedStatus(
        @Path("patientMedicationId") patientMedicationId: String,
        @Body requestBody: BFFArchivedPrescriptionRequest
    ): Response<Unit>

    /**
     * Also lacks a leading slash, so it resolves relative to the base URL's path. It parses the
     * same BFFPrescriptionDetails type as fetchPrescriptionDetails below, which uses a different
     * route.
     */
    @GET("api/transfers/{prescriptionId}/detail")
    suspend fun fetchTransferDetails(@Path("prescriptionId") prescriptionId: String):
            Response<BFFPrescriptionDetails>

    @GET("/api/prescriptions/{prescriptionId}/drug_detail")
    suspend fun fetchPrescriptionDetails(@Path("prescriptionId") prescriptionId: String):
            Response<BFFPrescriptionDetails>

    // Places Related
    @GET("/api/search/place/textsearch")
    suspend fun textSearch(
        @Query("query") searchText: String,
        @Query("location") latLong: String,
        @Query("radius") radiusInMeters: String,
        @Query("type") type: String,
        @Query("region") region: String,
    ): Response<BFFPlaceTextSearchResultList>

    /**
     * maxwidth defaults to 150 when the caller omits it. How the reply becomes a String depends on
     * the converters registered on the Retrofit instance.
     */
    @GET("/api/search/place/photo")
    suspend fun getPlacePhoto(
        @Query("photo_reference") photoReference: String,
        @Query("maxwidth") maxWidth: Int = 150
    ): Response<String>


    // Account Related
    @GET("/api/accounts/{accountId}/all_data")
    suspend fun fetchAccountDetail(
        @Path("accountId") accountId: String
    ): Response<BFFAccountDetail>

    /**
     * Unlike fetchAccountDetail, the account id is sent as a query value. For example, id 42 gives
     * GET /api/v2/insurance?accountId=42.
     */
    @GET("/api/v2/insurance")
    suspend fun fetchAccountInsurance(
        @Query("accountId") accountId: String
    ): Response<BFFAccountInsurance>

    @Multipart
    @POST("/api/insurance/{patientId}/upload")
    suspend fun uploadPhotoInsurance(
        @Path("patientId") patientId: String,
        @Part front: MultipartBody.Part,
        @Part back: MultipartBody.Part
    ): Response<Unit>

    /**
     * Both ids fill the path in order: insuranceId 7 and patientId 3 give DELETE
     * /api/v2/insurance/7/patients/3.
     */
    @DELETE("/api/v2/insurance/{insuranceId}/patients/{patientId}")
    suspend fun deleteAccountInsurance(
        @Path("insuranceId") insuranceId: String,
        @Path("patientId") patientId: String
    ): Response<Unit>

    /**
     * PATCHes the account itself with BFFUpdateTOSAgreementRequest from this package, so the JSON
     * body is just the didAgreeToLatestTOS flag.
     */
    @PATCH("/api/accounts/{account_id}")
    suspend fun updateTermsOfService(
        @Path("account_id") accountId: String,
        @Body requestBody: BFFUpdateTOSAgreementRequest
    ): Response<Unit>

    /**
     * The authorization value is supplied per call and sent exactly as given, so the caller must
     * include any scheme prefix the server expects. The path takes a userId segment rather than
     * the account id used elsewhere.
     */
    @PATCH("/api/auth/user/{userId}/update_credentials")
    suspend fun updateUserCredentials(
        @Header("authorization") token: String,
        @Path("userId") userId: String,
        @Body requestBody: BFFUpdateCredentialsRequest
    ): Response<Unit>

    /**
     * Replies with the updated BFFPatient, so a caller can replace its local copy without calling
     * fetchPatients again.
     */
    @PATCH("/api/accounts/{account_id}/patients/{patient_id}")
    suspend fun updatePatient(
        @Path("account_id") accountId: String,
        @Path("patient_id") patientId: String,
        @Body requestBody: BFFUpdatePatientRequest
    ): Response<BFFPatient>

    @GET("/api/accounts/{accountId}/payment_methods")
    suspend fun fetchCreditCards(
        @Path("accountId") accountId: String
    ): Response<List<BFFCreditCard>>

    /**
     * Shares its URL with fetchCreditCards; only the verb differs. The reply is the single created
     * BFFCreditCard rather than a list.
     */
    @POST("/api/accounts/{accountId}/payment_methods")
    suspend fun createPaymentMethod(
        @Path("accountId") accountId: String,
        @Body requestBody: BFFCreatePaymentMethodRequest
    ): Response<BFFCreditCard>

    /**
     * The reply body is ignored, so a caller needs another fetchCreditCards call to get the
     * remaining cards.
     */
    @DELETE("/api/accounts/{account_id}/payment_methods/{card_id}")
    suspend fun deleteCreditCard(
        @Path("account_id") accountId: String,
        @Path("card_id") creditCardId: String
    ): Response<Unit>

    @POST("/api/accounts/{account_id}/patients")
    suspend fun createPatient(
        @Path("account_id") accountId: String,
        @Body requestBody: BFFCreatePatientRequest
    ): Response<BFFPatient>

    /**
     * Reads from the v2 route, while createPatient and updatePatient use the unversioned accounts
     * path.
     */
    @GET("/api/v2/accounts/{accountId}/patients")
    suspend fun fetchPatients(
        @Path("accountId") accountId: String
    ): Response<List<BFFPatient>>


    //Pharmakon Related
    @GET("/proxy/v2/auth/user?include=account")
    suspend fun fetchPharmakonAccountInfoProxy(): Response<PharmakonAccountInfoResponseBody>

    /**
     * The explicit Content-Type header overrides the media type the body converter would set. The
     * account-info call above fixes include=account directly in its URL, and Retrofit keeps that
     * as part of the relative path.
     */
    @POST("/proxy/v2/account/password_reset")
    @Headers("Content-Type: application/vnd.api+json")
    suspend fun resetPasswordPharmakonProxy(@Body requestBody: PharmakonRequestBody): Response<PharmakonResponseBody>

    // Chat Related
    @POST("/api/chat/auth_ticket")
    suspend fun fetchChatAuthTicket(): Response<BFFChatTicket>

    /**
     * Only the BFFUploadChatImageRequestBody is posted; no image bytes travel in this call, and
     * the reply carries the upload details.
     */
    @POST("/api/chat/image/upload")
    suspend fun fetchChatImageUploadURL(@Body requestBody: BFFUploadChatImageRequestBody):
            Response<BFFUploadChatImageResponseBody>

    @GET("/api/chat/image/download")
    suspend fun fetchChatImageDownloadURL(@Query("filepath") filePath: String):
            Response<BFFDownloadChatImageResponseBody>

    @GET("/api/chat/messages/unread_count")
    suspend fun fetchUnreadMessageCount(): Response<BFFUnreadMessageCountResponseBody>

    /**
     * Both count and type are non-null with no default, so every history request sends both query
     * values.
     */
    @GET("/api/chat/messages")
    suspend fun fetchMessageHistory(
        @Query("count") count: Int,
        @Query("type") type: String
    ): Response<List<BFFChatMessage>>

    @POST("/api/chat/messages/read")
    suspend fun markMessagesAsRead(
        @Body requestBody: BFFMarkMessagesAsReadRequestBody
    ): Response<Unit>

    /**
     * Order calls send the client time zone in a tz header rather than the query. fetchOrder,
     * fetchOrderHistory, the reschedule-window call and updateOrderDeliveryWindow all require it.
     */
    @GET("/api/v2/orders/{orderId}")
    suspend fun fetchOrder(
        @Path("orderId") orderId: String,
        @Header("tz") timeZone: String
    ): Response<BFFOrderDetail>

    @GET("/api/v2/orders")
    suspend fun fetchOrderHistory(
        @Header("tz") timeZone: String
    ): Response<BFFOrderHistory>

    /**
     * timeZone comes before orderId here, unlike fetchOrder. Retrofit binds by annotation, so the
     * order only matters to Kotlin callers passing positional arguments.
     */
    @GET("/api/v2/orders/{orderId}/reschedule/delivery_windows")
    suspend fun fetchRescheduleDeliveryWindowsForOrder(
        @Header("tz") timeZone: String,
        @Path("orderId") orderId: String
    ): Response<List<BFFDeliveryWindowsForDay>>

    /**
     * PATCHes the same URL that fetchOrder reads and returns the updated BFFOrderDetail.
     */
    @PATCH("/api/v2/orders/{orderId}")
    suspend fun updateOrderDeliveryWindow(
        @Header("tz") timeZone: String,
        @Path("orderId") orderId: String,
        @Body requestBody: BFFUpdateOrderDeliveryWindowRequest
    ): Response<BFFOrderDetail>

    @GET("/api/accounts/{accountId}/delivery_addresses")
    suspend fun getDeliveryAddresses(
        @Path("accountId") accountId: String
    ): Response<List<BFFDeliveryAddress>>

    @POST("/api/accounts/{accountId}/delivery_addresses")
    suspend fun createDeliveryAddress(
        @Path("accountId") accountId: String,
        @Body requestBody: BFFCreateDeliveryAddressRequest
    ): Response<BFFCreateDeliveryAddressResponse>

    /**
     * Update uses PUT to the address's own URL and parses the same
     * BFFCreateDeliveryAddressResponse as createDeliveryAddress.
     */
    @PUT("/api/accounts/{accountId}/delivery_addresses/{addressId}")
    suspend fun updateDeliveryAddress(
        @Path("accountId") accountId: String,
        @Path("addressId") addressId: String,
        @Body requestBody: BFFUpdateDeliveryAddressRequest
    ): Response<BFFCreateDeliveryAddressResponse>

    @DELETE("/api/accounts/{accountId}/delivery_addresses/{addressId}")
    suspend fun deleteDeliveryAddresses(
        @Path("accountId") accountId: String,
        @Path("addressId") addressId: String,
    ): Response<Unit>


    /**
     * The zip code is a path segment, so Retrofit percent-encodes reserved characters such as a
     * slash instead of letting them split the path.
     */
    @GET("/api/delivery_availability/zip_code/{zipCode}")
    suspend fun isZipCodeDeliverable(
        @Path("zipCode") zipCode: String
    ): Response<BFFZipCodeEligibility>


    // Refill Related
    @POST("/api/retrieval/reactive/first_attempt")
    suspend fun requestRefillForPatientMedication(@Body requestBody: BFFRequestRefillBody):
            Response<BFFRequestRefillResponse>

    /**
     * Refills span two endpoints: requestRefillForPatientMedication posts to the retrieval
     * first_attempt route, and this one posts to refills/process. Each has its own body and
     * response types.
     */
    @POST("/api/refills/process")
    suspend fun processRefillForPatientMedication(@Body requestBody: BFFProcessRefillBody):
            Response<BFFProcessRefillResponse>


    // Cart Related
    @GET("/api/v2/carts/{cartId}/delivery_windows")
    suspend fun fetchDeliveryWindowsForCart(
        @Path("cartId") cartId: String,
        @Query("deliveryAddressId") deliveryAddressId: String,
    ): Response<List<BFFDeliveryWindowsForDay>>

    /**
     * shouldPrefill defaults to true and sits before the body, so callers relying on the default
     * must pass requestBody by name. Every later cart route keys on a cartId path segment, and
     * fetchDeliveryWindowsForCart also needs a deliveryAddressId query value.
     */
    @POST("/api/v2/carts")
    suspend fun createCart(
        @Query("shouldPrefill") shouldPrefill: Boolean = true,
        @Body requestBody: BFFCreateCartRequest,
    ): Response<BFFCheckoutCart>

    @GET("/api/v2/carts/{cartId}")
    suspend fun getCart(
        @Path("cartId") cartId: String,
    ): Response<BFFCheckoutCart>

    /**
     * Like every cart mutation below except checkout, this returns the whole updated cart, so the
     * caller can swap in the reply instead of calling getCart.
     */
    @DELETE("/api/v2/carts/{cartId}/items/{itemId}")
    suspend fun deleteItemFromCart(
        @Path("cartId") cartId: String,
        @Path("itemId") itemId: String,
    ): Response<BFFCheckoutCart>

    /**
     * Each of the four PUT setters targets one sub-path of the cart and sends one small request
     * body.
     */
    @PUT("/api/v2/carts/{cartId}/delivery_method")
    suspend fun setCartDeliveryMethod(
        @Path("cartId") cartId: String,
        @Body requestBody: BFFSetCartDeliveryMethodRequest
    ): Response<BFFCheckoutCart>

    @PUT("/api/v2/carts/{cartId}/delivery_address")
    suspend fun setCartDeliveryAddress(
        @Path("cartId") cartId: String,
        @Body requestBody: BFFSetCartDeliveryAddressRequest
    ): Response<BFFCheckoutCart>

    @PUT("/api/v2/carts/{cartId}/payment_method")
    suspend fun setCartPaymentMethod(
        @Path("cartId") cartId: String,
        @Body requestBody: BFFSetCartPaymentMethodRequest,
    ): Response<BFFCheckoutCart>

    @PUT("/api/v2/carts/{cartId}/tip")
    suspend fun setCartTipAmount(
        @Path("cartId") cartId: String,
        @Body requestBody: BFFUpdateTipAmountRequest,
    ): Response<BFFCheckoutCart>

    /**
     * Checkout is the only cart call that returns BFFOrderDetail instead of the cart; fetchOrder
     * and updateOrderDeliveryWindow return the same type.
     */
    @POST("/api/v2/carts/{cartId}/checkout")
    suspend fun checkoutCart(
        @Path("cartId") cartId: String,
        @Body requestBody: BFFPlaceOrderRequest,
    ): Response<BFFOrderDetail>

    //OTC Related
    @GET("/api/otcs/{account_id}")
    suspend fun fetchOTCItems(
        @Path("account_id") accountId: String
    ): Response<List<BFFOTCCategory>>

    /**
     * The v1 and v2 OTC routes take the same account id and parse the same List<BFFOTCCategory>,
     * so switching between them needs no parsing change.
     */
    @GET("/api/v2/otcs/{account_id}")
    suspend fun fetchOTCItemsV2(
        @Path("account_id") accountId: String
    ): Response<List<BFFOTCCategory>>

    /**
     * The personalized listings follow the same v1/v2 split and share the same response type.
     */
    @GET("/api/otcs/personalized/{accountId}")
    suspend fun getPersonalizedUpsellEssentials(
        @Path("accountId") accountId: String
    ): Response<List<BFFOTCCategory>>

    @GET("/api/v2/otcs/personalized/{accountId}")
    suspend fun getPersonalizedUpsellEssentialsV2(
        @Path("accountId") accountId: String
    ): Response<List<BFFOTCCategory>>


    /**
     * Parses BFFMedicationTransferResponse, the same type submitHealthProfilePrescriptionTransfers
     * returns, though the two use different routes and request bodies.
     */
    @POST("/api/transfers/prescriptions")
    suspend fun transferMedication(
        @Body requestBody: BFFMedicationTransferRequest
    ): Response<BFFMedicationTransferResponse>

    /**
     * Keyed by the ndc path value, not by the prescriptionId used by the detail calls.
     */
    @GET("/api/prescriptions/{ndc}/medication_guide")
    suspend fun fetchMedicationGuide(
        @Path("ndc") ndc: String
    ): Response<BFFMedicationGuide>

    // Health Profile Related
    @GET("/api/health_profile/medications_to_verify/{patientId}")
    suspend fun fetchHealthProfilePotentialMedications(
        @Path("patientId") patientId: String
    ): Response<List<BFFHealthProfileVerificationResponse>>

    /**
     * Uses POST, so the inputs for the due check travel in BFFShouldUpdateHealthProfileBody rather
     * than in the URL.
     */
    @POST("/api/health_profile/is_update_due")
    suspend fun shouldUpdateHealthProfile(@Body requestBody: BFFShouldUpdateHealthProfileBody):
            Response<BFFHealthProfileIsDueResponse>

    /**
     * Success is judged from the status alone; no saved profile is returned.
     */
    @POST("/api/health_profile/bulk_medications")
    suspend fun saveHealthProfile(@Body requestBody: BFFHealthProfileSaveRequest): Response<Unit>

    @POST("/api/transfers/health_profile")
    suspend fun submitHealthProfilePrescriptionTransfers(@Body requestBody: BFFHealthProfilePrescriptionTransfers):
            Response<BFFMedicationTransferResponse>

    // Onboarding Related
    @GET("/api/v3/medications/search")
    suspend fun searchMedications(
        @Query("searchTerm") query: String,
        @Query("zipCode") facilityZipCode: String,
        @Query("source") source: String? = null
    ): Response<List<BFFMedication>>

    /**
     * searchMedications above defaults source to null, and Retrofit drops null query values, so
     * the source key is omitted unless given. createAccount and createOrMergeAccount post the same
     * request body to different onboarding routes and parse different response types.
     */
    @POST("/api/onboarding/account_transfers")
    suspend fun createAccount(
        @Body requestBody: BFFCreateAccountRequestBody
    ): Response<BFFCreateAccountOnboardingResponse>

    @POST("/api/onboarding/onboarding_with_match")
    suspend fun createOrMergeAccount(
        @Body requestBody: BFFCreateAccountRequestBody
    ): Response<BFFOnboardingWithMatchResponse>

    @GET("/api/accounts/{accountId}/facility")
    suspend fun fetchFacility(
        @Path("accountId") accountId: String
    ): Response<BFFFacility>

    /**
     * A single nameless part, so, as with uploadPhotoInsurance, the caller must build it with its
     * form name and media type.
     */
    @Multipart
    @POST("/api/accounts/{accountId}/identification_photo")
    suspend fun uploadPhotoID(
        @Path("accountId") accountId: String,
        @Part image: MultipartBody.Part
    ): Response<BFFPhotoIDUploadResponse>


    // Leads Related
    @POST("/api/lead")
    suspend fun submitLead(@Body requestBody: BFFLeadRequest): Response<Unit>

    // Ping Related
    @GET("/ping")
    suspend fun getPing(): Response<Int>
}
