/*
 * Decides whether the Essentials marketing drawer may appear, using a feature flag and two
 * timestamps kept in preferences. markEssentialsDrawerShown stores the timestamp that makes every
 * later check return false. The Health Profile timestamp written by HealthProfileManagerImpl
 * enforces the gap between drawers.
 */
package com.module.api.data.utils.marketing

import com.module.api.data.Preferences
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.EssentialsMarketing
import java.time.Instant

class EssentialsMarketingManagerImpl(
    private val featureFlagProvider: FeatureFlagProvider,
    private val preferences: Preferences
): EssentialsMarketingManager {

    override suspend fun shouldShowEssentialsDrawer(): Boolean {
        // Shown only once, and only after the minimum gap since the last Health Profile drawer.
        val lastShown = preferences.getLong("essentialsMarketingLastShownTimestamp", -1L)
        // -1 means never shown, so any stored value blocks the drawer for good.
        if (lastShown != -1L) {
            return false
        }

        val isFeatureEnabled = featureFlagProvider.isFeatureEnabled(EssentialsMarketing)
        if (!isFeatureEnabled) {
            return false
        }

        val timestamp = preferences.getLong("healthProfileLastShownTimestamp", -1L)
        if (timestamp == -1L) {
            return true
        }

        val instant = Instant.ofEpochMilli(timestamp)
        // The time must be strictly after the Health Profile timestamp plus 25 hours; a drawer
        // shown at 10:00 blocks this one until after 11:00 the next day.
        return Instant.now().isAfter(instant.plusSeconds(MarketingUtils.minDurationBetweenMarketingPages.seconds))
    }

    override suspend fun markEssentialsDrawerShown() {
        val timestamp = Instant.now().toEpochMilli()
        preferences.putLong("essentialsMarketingLastShownTimestamp", timestamp)
    }
}
