package com.module.api.data.utils.marketing

import java.time.Duration

object MarketingUtils {
    /** Minimum time allowed between consecutive Marketing Drawers */
    private const val MIN_DURATION_IN_HOURS = 25L
    /**
     * The same gap applies between any two marketing drawers.
     */
    val minDurationBetweenMarketingPages: Duration = Duration.ofHours(MIN_DURATION_IN_HOURS)
}
