/*
 * Full account profile bundling patients, delivery addresses, payment cards and photo ID
 * verification state.
 */
package com.module.core.models.account

import com.module.core.models.CreditCard
import com.module.core.models.DeliveryAddress
import com.module.core.models.Facility
import com.module.core.models.Patient
import com.module.core.models.PhotoIDVerificationStatus

data class AccountDetail(
	val id: String,
	val email: String,
	val userId: String,
	val patients: List<Patient>,
	val deliveryAddresses: List<DeliveryAddress>,
	val paymentMethods: List<CreditCard>,
	val agreedToTermsVersion: Int?,
	val hasAgreedToLatestTOS: Boolean?,
	val idVerificationStatus: PhotoIDVerificationStatus,
	val phone: String?,
	val referral: String?,
	val selfAttribution: String?,
	val shouldShowTransferPrompt: Boolean?,
	val signUpSource: String?,
	val stripeDefaultCardId: String?,
	val zipCode: String? = null,
	val facility: Facility?
) {
	/**
	 * Returns the first patient whose isPrimary is exactly true, so patients with null or false
	 * are skipped; an empty list or no match gives null.
	 */
	fun primaryPatient(): Patient? {
		return patients.firstOrNull { it.isPrimary == true }
	}
}
