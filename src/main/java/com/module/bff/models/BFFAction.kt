/*
 * Converts a decoded action record into the shared CallToAction model. BFFAction holds the action
 * type and an untyped metadata map. toCallToAction switches on the type, pulls the strings each
 * action needs from metadata by key, and builds the matching CallToAction subtype. Medication name
 * and dosage come from the caller rather than from the record.
 */
package com.module.bff.models

import com.module.core.models.CallToAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties default to null, so a JSON object missing either key still decodes, and
 * BFFActionJsonAdapter relies on these defaults.
 */
@JsonClass(generateAdapter = true)
data class BFFAction(
    @Json(name = "type") val type: BFFActionType? = null,
    @Json(name = "metadata") val metadata: Map<String, Any>? = null
) {
    /**
     * Returns null when type is null or has no branch here, which includes UPDATE_INSURANCE. A
     * metadata lookup falls back to an empty string when metadata is null or the key is absent. A
     * present value that is not a String makes the as-cast throw ClassCastException.
     */
    fun toCallToAction(
        medName: String?,
        medDosage: String?,
    ): CallToAction? {
        return when (type) {
            BFFActionType.REQUEST_REFILL -> {
                // Joins only the non-null parts with a space: name "X" and dosage "10 mg" give "X
                // 10 mg", a null dosage gives "X", and both null give an empty string.
                val medInfo = listOfNotNull(medName, medDosage).joinToString(" ")
                CallToAction.RequestRefill(medDescription = medInfo)
            }

            BFFActionType.PROCESS_REFILL -> {
                CallToAction.ProcessRefill()
            }

            BFFActionType.CALL_YOUR_DOCTOR -> {
                // Inside each branch type is smart-cast to non-null, so toCTAType is called
                // without a null check.
                CallToAction.CallYourDoctorAction(
                    type = type.toCTAType(),
                    phoneNumber = metadata?.get("phone") as String? ?: ""
                )
            }

            // Reuses the doctor action type, so type is what tells the two apart.
            BFFActionType.CALL_YOUR_PHARMACY -> {
                CallToAction.CallYourDoctorAction(
                    type = type.toCTAType(),
                    phoneNumber = metadata?.get("phone") as String? ?: ""
                )
            }

            BFFActionType.CONTACT_US -> {
                CallToAction.ContactUsAction(type = type.toCTAType())
            }

            BFFActionType.VIEW_OTC -> {
                CallToAction.ViewOTC(type = type.toCTAType())
            }

            BFFActionType.VIEW_ORDER -> {
                CallToAction.ViewOrder(
                    type = type.toCTAType(),
                    orderId = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.RESCHEDULE_ORDER -> {
                // RESCHEDULE_ORDER, SCHEDULE_DELIVERY and RESCHEDULE_ORDER_INVALID_ADDRESS read
                // the same two keys, prePopulatedText and orderUUID, and differ only in the
                // CallToAction subtype built.
                CallToAction.RescheduleOrder(
                    type = type.toCTAType(),
                    prePopulatedText = (metadata?.get("prePopulatedText") as String?) ?: "",
                    orderId = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.OPEN_CHAT -> {
                CallToAction.OpenChat(
                    type = type.toCTAType(),
                    prePopulatedText = metadata?.get("prePopulatedText") as String? ?: ""
                )
            }

            BFFActionType.TRACK_ORDER -> {
                CallToAction.TrackOrder(
                    type = type.toCTAType(),
                    orderId = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.SCHEDULE_DELIVERY -> {
                CallToAction.ScheduleDelivery(
                    type = type.toCTAType(),
                    prePopulatedText = (metadata?.get("prePopulatedText") as String?) ?: "",
                    orderId = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.RESCHEDULE_ORDER_INVALID_ADDRESS -> {
                CallToAction.RescheduleOrderInvalidAddress(
                    type = type.toCTAType(),
                    prePopulatedText = (metadata?.get("prePopulatedText") as String?) ?: "",
                    orderId = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.NEED_INSURANCE -> {
                CallToAction.NeedInsurance()
            }

            BFFActionType.SHOW_INSURANCE_LIST -> {
                CallToAction.ShowInsuranceList()
            }

            else -> null
        }
    }
}
