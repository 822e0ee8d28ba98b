/*
 * Enumerates call-to-action kinds, each paired with the string name that identifies it, for
 * mapping between that string and a constant.
 */
package com.module.core.models

/**
 * Call-to-action types, each with its type name.
 */
enum class CTAType(val typeName: String) {
    CALL_YOUR_DOCTOR("call-your-doctor"),
    CALL_YOUR_PHARMACY("call-your-pharmacy"),
    UPDATE_INSURANCE("update-insurance"),
    NEED_INSURANCE("need-insurance"),
    SHOW_INSURANCE_LIST("show-insurance-list"),
    REQUEST_REFILL("request-refill"),
    /**
     * Type names mix hyphens, underscores and camelCase, so any string lookup must match each name
     * exactly as written.
     */
    PROCESS_REFILL("process_refill"),
    /**
     * CONTACT_US is named "chat", which is distinct from OPEN_CHAT's "open_chat".
     */
    CONTACT_US("chat"),
    SHOW_YOUR_DOCTOR("showYourDoctor"),
    TRANSFER_MEDS("transferMeds"),
    VIEW_OTC("view_otc"),
    VIEW_ORDER("view_order"),
    TRACK_ORDER("track_order"),
    RESCHEDULE_ORDER("reschedule_order"),
    OPEN_CHAT("open_chat"),
    SCHEDULE_DELIVERY("schedule_delivery"),
    RESCHEDULE_ORDER_INVALID_ADDRESS("reschedule_order_invalid_address")
}
