/*
 * Request body for creating an account that groups the user, account, patient and prescription
 * transfer payloads, each optional and null by default.
 */
package com.module.bff.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BFFCreateAccountRequestBody(
    @Json(name = "user") val user: BFFOnboardingUser? = null,
    @Json(name = "account") val account: BFFOnboardingAccount? = null,
    @Json(name = "patient") val patient: BFFPatient? = null,
    @Json(name = "prescriptionTransfers") val prescriptionTransfers: List<BFFMedicationTransfer>? = null
)
