package com.module.bff.models

import com.squareup.moshi.JsonClass

/**
 * Lists the transfer sources, each paired with its string value.
 */
@JsonClass(generateAdapter=false)
enum class BFFMedicationTransferSource(
    val value: String
) {
    DOCTOR("doctor"),
    PHARMACY("pharmacy")
}
