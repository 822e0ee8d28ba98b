/*
 * Contract for a flag backend that takes facility user properties, answers enabled checks and
 * string variable lookups, and can be initialized and have its cache cleared.
 */
package com.module.experiments

interface FeatureFlagProvider {
    fun updateUserProps(facilityId: String, facilityCode: String)
    suspend fun isFeatureEnabled(feature: FeatureFlag): Boolean
    suspend fun getFeatureVariableString(featureKey: String, variableKey: String): String?
    suspend fun initialize(): Boolean
    fun clearCache()
}
