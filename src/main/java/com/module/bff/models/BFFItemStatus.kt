/*
 * Lists the item statuses a BFF response can carry, with @Json giving the wire string for each,
 * and converts them to the core PrescriptionStatus.
 */
package com.module.bff.models

import com.module.core.models.prescriptions.PrescriptionStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFItemStatus {
    @Json(name = "pending")
    PENDING,
    @Json(name = "transfer processing")
    TRANSFER_PROCESSING,
    @Json(name = "ready to check out")
    READY_TO_CHECKOUT,
    @Json(name = "processing order")
    PROCESSING_ORDER,
    @Json(name = "out for delivery")
    OUT_FOR_DELIVERY,
    @Json(name = "refill will become available")
    REFILL_WILL_BECOME_AVAILABLE,
    @Json(name = "no refills remaining")
    NO_REFILLS_REMAINING,
    @Json(name = "prescription expired")
    PRESCRIPTION_EXPIRED,
    @Json(name = "request refill received")
    REFILL_REQUEST_RECEIVED,
    NONE,
    UNKNOWN;

    /**
     * Maps each constant to the PrescriptionStatus of the same name. The else branch now covers
     * only NONE, so a constant added later would map to NONE unless it gets its own branch.
     */
    fun toPrescriptionStatus(): PrescriptionStatus {
        return when (this) {
            PENDING -> PrescriptionStatus.PENDING
            TRANSFER_PROCESSING -> PrescriptionStatus.TRANSFER_PROCESSING
            READY_TO_CHECKOUT -> PrescriptionStatus.READY_TO_CHECKOUT
            PROCESSING_ORDER -> PrescriptionStatus.PROCESSING_ORDER
            OUT_FOR_DELIVERY -> PrescriptionStatus.OUT_FOR_DELIVERY
            REFILL_WILL_BECOME_AVAILABLE -> PrescriptionStatus.REFILL_WILL_BECOME_AVAILABLE
            NO_REFILLS_REMAINING -> PrescriptionStatus.NO_REFILLS_REMAINING
            PRESCRIPTION_EXPIRED -> PrescriptionStatus.PRESCRIPTION_EXPIRED
            REFILL_REQUEST_RECEIVED -> PrescriptionStatus.REFILL_REQUEST_RECEIVED
            UNKNOWN -> PrescriptionStatus.UNKNOWN
            else -> PrescriptionStatus.NONE
        }
    }
}
