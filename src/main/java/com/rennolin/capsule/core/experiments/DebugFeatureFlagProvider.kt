/*
 * Answers feature flag checks by reading locally stored values through FeatureFlagStorage, looked
 * up by each flag's featureKey. Initialization always reports success, and the cache and
 * user-property hooks do nothing.
 */
package com.rennolin.capsule.core.experiments

import com.module.api.data.FeatureFlagStorage
import com.module.experiments.FeatureFlag
import com.module.experiments.FeatureFlagProvider

class DebugFeatureFlagProvider(
    private val featureFlagStorageProvider: FeatureFlagStorage
) : FeatureFlagProvider {
    override suspend fun initialize(): Boolean = true

    override suspend fun isFeatureEnabled(feature: FeatureFlag): Boolean =
        featureFlagStorageProvider.isFeatureEnabled(feature.featureKey)

    /**
     * Ignores both keys and returns the same constant for every variable.
     */
    override suspend fun getFeatureVariableString(featureKey: String, variableKey: String): String =
        ""

    override fun clearCache() {}

    override fun updateUserProps(facilityId: String, facilityCode: String) {}
}
