package com.module.api.data

/**
 * Stores and reads on/off feature flags by string key.
 */
interface FeatureFlagStorage {
    fun setIsFeatureEnabled(featureFlagKey: String,isActivated: Boolean)
    fun isFeatureEnabled(featureFlagKey: String): Boolean
}
