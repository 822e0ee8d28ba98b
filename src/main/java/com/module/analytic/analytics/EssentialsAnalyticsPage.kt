/*
 * Names the essentials and upsell screens for analytics, each with a fixed key string, and maps
 * each screen onto its matching checkout page constant.
 */
package com.module.analytic.analytics

enum class EssentialsAnalyticsPage(val analyticsKey: String) {
    EssentialsMain("essentials_main"),
    EssentialsMainSearch("essentials_main_search"),
    EssentialsCategoryDetails("essentials_category"),
    EssentialsCategorySearch("essentials_category_search"),
    EssentialsProductDetails("essentials_product_listing"),
    UpsellMain("add_ons_main"),
    UpsellCategoryDetails("add_ons_category"),
    UpsellProductDetails("add_ons_product_listing"),
    UpsellSearch("add_ons_search"),;

    /**
     * The when has no else branch, so it must stay exhaustive: a new entry will not compile until
     * it gets a checkout mapping. For example, UpsellSearch maps to UPSELL_SEARCH.
     */
    fun toCheckoutAnalyticsPage() = when (this) {
        EssentialsMain -> CheckoutAnalyticsPage.ESSENTIALS_MAIN
        EssentialsMainSearch -> CheckoutAnalyticsPage.ESSENTIALS_MAIN_SEARCH
        EssentialsCategoryDetails -> CheckoutAnalyticsPage.ESSENTIALS_CATEGORY
        EssentialsCategorySearch -> CheckoutAnalyticsPage.ESSENTIALS_CATEGORY_SEARCH
        EssentialsProductDetails -> CheckoutAnalyticsPage.ESSENTIALS_PRODUCT_DETAILS
        UpsellMain -> CheckoutAnalyticsPage.UPSELL_MAIN
        UpsellCategoryDetails -> CheckoutAnalyticsPage.UPSELL_CATEGORY_DETAILS
        UpsellProductDetails -> CheckoutAnalyticsPage.UPSELL_PRODUCT_DETAILS
        UpsellSearch -> CheckoutAnalyticsPage.UPSELL_SEARCH
    }
}
