package com.module.api.data.utils.marketing

import kotlin.Pair

interface HealthProfileManager {
    /**
     * The first value is whether to show. The nav args are null when fetching patients fails or the
     * drawer was already shown this session.
     */
    suspend fun shouldShowHealthProfile(): Pair<Boolean, HealthProfileNavArgs?>

    suspend fun markHealthProfileShown()

    fun clearCache()
}
