/*
 * Keeps feature flags as booleans in Preferences, using the flag key itself as the preference key.
 */
package com.module.bff.util

import com.module.api.data.FeatureFlagStorage
import com.module.api.data.Preferences

class SharedPreferencesFeatureFlagStorage(private val sharedPreferences: Preferences) :
    FeatureFlagStorage {

    override fun setIsFeatureEnabled(featureFlagKey: String, isActivated: Boolean) {
        sharedPreferences.putBoolean(featureFlagKey, isActivated)
    }

    /**
     * A key that was never stored reads as false, so any feature is disabled until it is set.
     */
    override fun isFeatureEnabled(featureFlagKey: String): Boolean {
        return sharedPreferences.getBoolean(featureFlagKey, false)
    }
}
