/*
 * Chooses which status text, refill text, call-to-action label and colour an active prescription
 * card shows. Expiry and the two refill-request statuses take priority over the text the
 * prescription carries. Carried strings pass through toUITextOrNull, so a null or empty value
 * becomes null and the caller can hide that field.
 */
package com.rennolin.capsule.ui.prescriptions

import androidx.annotation.ColorRes
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.medication.label
import com.module.api.data.utils.utils.UIText
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.PrescriptionStatus

/**
 * Shared UI logic for [ActivePrescription].
 */
object ActivePrescriptionUiUtils {

    /**
     * The branch order sets priority: expiry beats every status, and inBag matters only when no
     * earlier branch matches. For example, an expired prescription with REFILL_REQUEST_RECEIVED
     * still shows the expired text.
     */
    fun ActivePrescription.refillStatusToUse(inBag: Boolean = false): UIText? {
        return when {
            isExpired() -> UIText.ResourceText(R.string.expired)

            status == PrescriptionStatus.REFILL_REQUEST_RECEIVED ->
                UIText.ResourceText(R.string.refill_request_received_title)

            // If the process-refill text is null or empty, this falls back to the same title used
            // for REFILL_REQUEST_RECEIVED.
            status == PrescriptionStatus.PROCESS_REFILL_RECEIVED ->
                (refillStatus?.processRefillRequestedStatus?.toUITextOrNull()
                    ?: UIText.ResourceText(R.string.refill_request_received_title))

            inBag -> inBagRefillStatusText?.toUITextOrNull()

            else -> refillStatusText?.toUITextOrNull()
        }
    }

    /**
     * Unlike refillStatusToUse, this does not check expiry, so an expired prescription still gets
     * its status-based message.
     */
    fun ActivePrescription.statusTextToUse(): UIText? {
        return when {
            status == PrescriptionStatus.REFILL_REQUEST_RECEIVED ->
                refillStatus?.refillRequestedStatusText?.toUITextOrNull()
                    ?: UIText.ResourceText(R.string.refill_request_received_message)

            status == PrescriptionStatus.PROCESS_REFILL_RECEIVED ->
                refillStatus?.processRefillRequestedStatusText?.toUITextOrNull()
                    ?: UIText.ResourceText(R.string.process_refill_received_message)

            else -> statusText?.toUITextOrNull()
        }
    }

    fun ActivePrescription.ctaText(): UIText? = cta?.label

    /**
     * Because && binds tighter than ||, expiry alone gives grey, while "OUT OF REFILLS" gives grey
     * only when prescriptionLifeCycle is null.
     */
    @ColorRes
    fun ActivePrescription.refillStatusColorRes(): Int =
        if (prescriptionLifeCycle == null && refillStatusText.equals("OUT OF REFILLS", ignoreCase = true) || isExpired()
        ) {
            R.color.capsule_grey_50
        } else {
            R.color.capsule_green_60
        }

    /**
     * Only null and "" map to null; a string of spaces still becomes StringText.
     */
    private fun String?.toUITextOrNull(): UIText? =
        takeUnless { it.isNullOrEmpty() }?.let { UIText.StringText(it) }
}
