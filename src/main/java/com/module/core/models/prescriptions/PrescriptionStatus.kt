/*
 * Names the prescription states, with NONE and UNKNOWN listed as two separate values besides the
 * named stages.
 */
package com.module.core.models.prescriptions

enum class PrescriptionStatus {
    PENDING,
    TRANSFER_PROCESSING,
    READY_TO_CHECKOUT,
    PROCESSING_ORDER,
    OUT_FOR_DELIVERY,
    REFILL_WILL_BECOME_AVAILABLE,
    NO_REFILLS_REMAINING,
    PRESCRIPTION_EXPIRED,
    REFILL_REQUEST_RECEIVED,
    PROCESS_REFILL_RECEIVED,
    NONE,
    UNKNOWN
}
