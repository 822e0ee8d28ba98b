/*
 * Lists the action types a BFFAction can carry, binds each one to its JSON string through @Json,
 * and maps each one onto the shared CTAType enum. With generateAdapter set to false, Moshi's
 * standard enum adapter reads these @Json names when decoding BFFAction.type.
 */
package com.module.bff.models

import com.module.core.models.CTAType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BFFActionType {
    @Json(name = "call-your-doctor") CALL_YOUR_DOCTOR,
    @Json(name = "request-refill") REQUEST_REFILL,
    @Json(name = "process_refill") PROCESS_REFILL,
    @Json(name = "call-your-pharmacy") CALL_YOUR_PHARMACY,
    @Json(name = "update-insurance") UPDATE_INSURANCE,
    @Json(name = "need-insurance") NEED_INSURANCE,
    @Json(name = "show-insurance-list") SHOW_INSURANCE_LIST,
    @Json(name = "chat") CONTACT_US,
    @Json(name = "view_otc") VIEW_OTC,
    @Json(name = "view_order") VIEW_ORDER,
    @Json(name = "reschedule_order") RESCHEDULE_ORDER,
    @Json(name = "open_chat") OPEN_CHAT,
    @Json(name = "track_order") TRACK_ORDER,
    @Json(name = "schedule_delivery") SCHEDULE_DELIVERY,
    @Json(name = "reschedule_order_invalid_address") RESCHEDULE_ORDER_INVALID_ADDRESS;

    /**
     * The when lists every constant with no else branch, so adding a constant without a CTAType
     * mapping stops compilation. Each constant maps to the CTAType of the same name.
     */
    fun toCTAType(): CTAType {
        return when(this) {
            CALL_YOUR_DOCTOR -> return CTAType.CALL_YOUR_DOCTOR
            REQUEST_REFILL -> return CTAType.REQUEST_REFILL
            PROCESS_REFILL -> return CTAType.PROCESS_REFILL
            CALL_YOUR_PHARMACY -> return CTAType.CALL_YOUR_PHARMACY
            UPDATE_INSURANCE -> return CTAType.UPDATE_INSURANCE
            NEED_INSURANCE -> return CTAType.NEED_INSURANCE
            SHOW_INSURANCE_LIST -> return CTAType.SHOW_INSURANCE_LIST
            CONTACT_US -> return CTAType.CONTACT_US
            VIEW_OTC -> return CTAType.VIEW_OTC
            VIEW_ORDER -> return CTAType.VIEW_ORDER
            RESCHEDULE_ORDER -> return CTAType.RESCHEDULE_ORDER
            OPEN_CHAT -> return CTAType.OPEN_CHAT
            TRACK_ORDER -> return CTAType.TRACK_ORDER
            SCHEDULE_DELIVERY -> return CTAType.SCHEDULE_DELIVERY
            RESCHEDULE_ORDER_INVALID_ADDRESS -> return CTAType.RESCHEDULE_ORDER_INVALID_ADDRESS
        }
    }
}
