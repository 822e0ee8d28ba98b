/*
 * Lists the checkout pages and maps each one to the key string reported in analytics.
 */
package com.module.analytic.analytics

enum class CheckoutAnalyticsPage {
    MEDICATIONS,
    UPSELL_MAIN,
    UPSELL_CATEGORY_DETAILS,
    UPSELL_PRODUCT_DETAILS,
    UPSELL_SEARCH,
    ESSENTIALS_MAIN,
    ESSENTIALS_MAIN_SEARCH,
    ESSENTIALS_CATEGORY,
    ESSENTIALS_CATEGORY_SEARCH,
    ESSENTIALS_PRODUCT_DETAILS,
    CART_LIST;

    val analyticsKey: String
        get() = when(this) {
            MEDICATIONS -> "medications"
            UPSELL_MAIN -> "add_ons_main"
            UPSELL_CATEGORY_DETAILS -> "add_ons_category"
            UPSELL_PRODUCT_DETAILS -> "add_ons_product_listing"
            UPSELL_SEARCH -> "add_ons_search"
            // Each essentials search page shares its key with the page it searches, so the key
            // alone cannot tell them apart, while upsell search has its own key.
            ESSENTIALS_MAIN, ESSENTIALS_MAIN_SEARCH -> "essentials"
            ESSENTIALS_PRODUCT_DETAILS -> "essentials_product_listing"
            ESSENTIALS_CATEGORY, ESSENTIALS_CATEGORY_SEARCH -> "essentials_category"
            CART_LIST -> "cart_list"
        }
}
