package com.module.api.data.utils.marketing

import kotlin.Pair

interface HealthProfileManager {
    /**
     * The first value is whether to show. The nav args are null only when fetching patients fails.
     */
    suspend fun shouldShowHealthProfile(): Pair<Boolean, HealthProfileNavArgs?>

    suspend fun markHealthProfileShown()

    fun clearCache()
}
