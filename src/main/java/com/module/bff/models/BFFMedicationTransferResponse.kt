/*
 * Holds a transfer response with no fields and maps it to a new, empty core
 * PrescriptionTransferResponse.
 */
package com.module.bff.models

import com.module.core.models.PrescriptionTransferResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BFFMedicationTransferResponse {
    fun toPrescriptionTransferResponse(): PrescriptionTransferResponse {
        return PrescriptionTransferResponse()
    }
}
