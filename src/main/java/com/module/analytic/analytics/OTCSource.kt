package com.module.analytic.analytics

/**
 * Where the user came from when visiting OTC.
 */
enum class OTCSource(
    val source: String,
) {
    /**
     * source is the reported text, so BottomNavigation is sent as tab bar.
     */
    BottomNavigation("tab bar"),
    Marketing("marketing"),
}
