/*
 * Property key strings shared by checkout analytics events. They are compile-time constants in one
 * object, so every sender uses the same keys.
 */
package com.module.analytic.analytics

object CheckoutEventKeys {
    const val PATIENT_MEDICATION_IDS = "patientmedication_ids"
    const val PRESCRIPTION_FULFILLMENT_IDS = "prescription_fulfillment_ids"
    const val CART_ID = "cart_id"
    const val DELIVERY_METHOD = "delivery_method"
    const val SAME_DAY_AVAILABILITY = "same_day_availability"
    const val FIRST_TIME_ORDER = "first_time_order"
    const val OTC_COUNT = "otc_count"
    /**
     * The constant's name and its key differ: using ITEM_NAMES sends the display_name_primary key.
     */
    const val ITEM_NAMES = "display_name_primary"
    const val SUBTOTAL = "subtotal"
    const val TOTAL = "total"
    const val TIP_AMOUNT = "tip_amount"
    const val ITEM_COUNT = "item_count"
    const val WINDOWS_AVAILABLE_COUNT = "windows_available_count"
    const val EARLIEST_WINDOW = "earliest_window"
    const val SELECTED_WINDOW = "selected_window"
    const val SELECTED_DATE = "selected_date"
    const val ORDER_ID = "order_id"
}
