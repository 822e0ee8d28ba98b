/*
 * Maps the decoded account detail payload to the core AccountDetail model. Every JSON field is
 * nullable with a null default, so a missing key decodes to null and the decoder does not fail.
 * toAccountDetail then enforces the fields the core model needs, throwing IllegalArgumentException
 * that names the first absent one. It converts nested payloads through their own to… methods.
 */
package com.module.bff.models.account

import com.module.bff.models.BFFCreditCard
import com.module.bff.models.BFFDeliveryAddress
import com.module.bff.models.BFFFacility
import com.module.bff.models.BFFPatient
import com.module.bff.models.BFFPhotoIDVerificationStatus
import com.module.bff.models.BFFUser
import com.module.core.models.account.AccountDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFAccountDetail(
    @Json(name = "agreedToTermsVersion") val agreedToTermsVersion: Int? = null,
    @Json(name = "deliveryAddresses") val deliveryAddresses: List<BFFDeliveryAddress>? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "idVerificationStatus") val idVerificationStatus: BFFPhotoIDVerificationStatus? = null,
    @Json(name = "patients") val patients: List<BFFPatient>? = null,
    @Json(name = "paymentMethods") val paymentMethods: List<BFFCreditCard>? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "referral") val referral: String? = null,
    @Json(name = "selfAttribution") val selfAttribution: String? = null,
    @Json(name = "shouldShowTransferPrompt") val shouldShowTransferPrompt: Boolean? = null,
    @Json(name = "signupSource") val signUpSource: String? = null,
    @Json(name = "stripeDefaultCardId") val stripeDefaultCardId: String? = null,
    @Json(name = "user") val user: BFFUser? = null,
    @Json(name = "zipCode") val zipCode: String? = null,
    @Json(name = "hasAgreedToLatestTOS") val hasAgreedToLatestTOS: Boolean? = null,
    @Json(name = "facility") val facility: BFFFacility? = null
) {
    fun toAccountDetail(): AccountDetail {
        // All required values are checked before any conversion takes place
        val requiredId = requireNotNull(this.id) { "Required value (id) was null." }
        // The checks run top to bottom starting from id, so when several fields are missing, only
        // the first one is named in the exception.
        val requiredEmail = requireNotNull(this.email) { "Required value (email) was null." }
        val requiredUser = requireNotNull(this.user) { "Required value (user) was null." }
        val requiredPatients = requireNotNull(this.patients) { "Required value (patients) was null." }
        val requiredDeliveryAddresses =
            requireNotNull(this.deliveryAddresses) { "Required value (deliveryAddresses) was null." }
        val requiredPaymentMethods =
            requireNotNull(this.paymentMethods) { "Required value (paymentMethods) was null." }
        val requiredIdVerificationStatus =
            requireNotNull(this.idVerificationStatus) { "Required value (idVerificationStatus) was null." }

        // Only the seven checked values are unwrapped, and the remaining fields pass through with
        // their nulls. An empty patients, addresses or payment methods list maps to an empty list.
        return AccountDetail(
            id = requiredId,
            email = requiredEmail,
            userId = requiredUser.id ?: "",
            patients = requiredPatients.map { it.toPatient() },
            deliveryAddresses = requiredDeliveryAddresses.map { it.toDeliveryAddress() },
            paymentMethods = requiredPaymentMethods.map { it.toCreditCard() },
            agreedToTermsVersion = agreedToTermsVersion,
            idVerificationStatus = requiredIdVerificationStatus.toPhotoIDVerificationStatus(),
            phone = phone,
            referral = referral,
            selfAttribution = selfAttribution,
            shouldShowTransferPrompt = shouldShowTransferPrompt,
            signUpSource = signUpSource,
            stripeDefaultCardId = stripeDefaultCardId,
            zipCode = zipCode,
            hasAgreedToLatestTOS = hasAgreedToLatestTOS,
            facility = facility?.toFacility()
        )
    }
}
