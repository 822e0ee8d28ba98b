/*
 * Reports an OTC search term and buckets the page it came from into essentials or checkout add-on.
 */
package com.module.analytic.analytics

data class OTCSearchEvent(
        val term: String,
        val page: EssentialsAnalyticsPage,
) : AnalyticsEvent {
    override val eventName: String = "Search"
    override val properties: Map<String, Any> = mapOf(
            "search_term" to term,
            "page" to when (page) {
                // Essentials pages, including search and details, all report as essentials.
                EssentialsAnalyticsPage.EssentialsMain,
                EssentialsAnalyticsPage.EssentialsMainSearch,
                EssentialsAnalyticsPage.EssentialsCategoryDetails,
                EssentialsAnalyticsPage.EssentialsCategorySearch,
                EssentialsAnalyticsPage.EssentialsProductDetails -> "essentials"

                // Upsell pages report as checkout_addon; there is no else branch, so any new page
                // value must be mapped here.
                EssentialsAnalyticsPage.UpsellMain,
                EssentialsAnalyticsPage.UpsellCategoryDetails,
                EssentialsAnalyticsPage.UpsellProductDetails,
                EssentialsAnalyticsPage.UpsellSearch -> "checkout_addon"
            }
    )
}
