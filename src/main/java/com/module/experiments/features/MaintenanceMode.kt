/*
 * Singleton flag for "maintenance_mode" with no attributes, plus a constant string named REASON.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("maintenance_mode")
object MaintenanceMode: FeatureFlag {
    override val featureKey: String = "maintenance_mode"
    override val attributes: Map<String, Any> = emptyMap()
    const val REASON = "reason"
}
