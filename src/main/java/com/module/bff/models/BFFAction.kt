package com.module.bff.models

import com.module.core.models.CallToAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Server-sent action. Both fields default to null, so a payload missing either key still parses.
 */
@JsonClass(generateAdapter = true)
data class BFFAction(
    @Json(name = "type") val type: BFFActionType? = null,
    @Json(name = "metadata") val metadata: Map<String, Any>? = null
) {
    /**
     * Returns null when type is null or has no branch here, such as UPDATE_INSURANCE. Missing
     * string metadata becomes "", but a non-string value fails its cast with ClassCastException.
     */
    fun toCallToAction(
        medName: String?,
        medDosage: String?,
    ): CallToAction? {
        return when (type) {
            BFFActionType.REQUEST_REFILL -> {
                // Null parts are dropped: ("Aspirin", "10 mg") gives "Aspirin 10 mg", ("Aspirin",
                // null) gives "Aspirin", and both null gives "".
                val medInfo = listOfNotNull(medName, medDosage).joinToString(" ")
                CallToAction.RequestRefill(medInfo = medInfo)
            }

            BFFActionType.PROCESS_REFILL -> {
                CallToAction.ProcessRefill()
            }

            BFFActionType.CALL_YOUR_DOCTOR -> {
                CallToAction.CallYourDoctorAction(
                    ctaType = type.toCTAType(),
                    phone = metadata?.get("phone") as String? ?: ""
                )
            }

            // Reuses the doctor action type, so ctaType is what tells the two apart.
            BFFActionType.CALL_YOUR_PHARMACY -> {
                CallToAction.CallYourDoctorAction(
                    ctaType = type.toCTAType(),
                    phone = metadata?.get("phone") as String? ?: ""
                )
            }

            BFFActionType.CONTACT_US -> {
                CallToAction.ContactUsAction(ctaType = type.toCTAType())
            }

            BFFActionType.VIEW_OTC -> {
                CallToAction.ViewOTC(ctaType = type.toCTAType())
            }

            BFFActionType.VIEW_ORDER -> {
                CallToAction.ViewOrder(
                    ctaType = type.toCTAType(),
                    orderUUID = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.RESCHEDULE_ORDER -> {
                CallToAction.RescheduleOrder(
                    ctaType = type.toCTAType(),
                    prePopulatedText = (metadata?.get("prePopulatedText") as String?) ?: "",
                    orderUUID = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.OPEN_CHAT -> {
                CallToAction.OpenChat(
                    ctaType = type.toCTAType(),
                    prePopulatedText = metadata?.get("prePopulatedText") as String? ?: ""
                )
            }

            BFFActionType.TRACK_ORDER -> {
                CallToAction.TrackOrder(
                    ctaType = type.toCTAType(),
                    orderUUID = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.SCHEDULE_DELIVERY -> {
                CallToAction.ScheduleDelivery(
                    ctaType = type.toCTAType(),
                    prePopulatedText = (metadata?.get("prePopulatedText") as String?) ?: "",
                    orderUUID = metadata?.get("orderUUID") as String? ?: ""
                )
            }

            BFFActionType.RESCHEDULE_ORDER_INVALID_ADDRESS -> {
                CallToAction.RescheduleOrderInvalidAddress(
                    ctaType = type.toCTAType(),
                    prePopulatedText = (metadata?.get("prePopulatedText") as String?) ?: "",
                    orderUUID = metadata?.get("orderUUID") as String? ?: ""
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
