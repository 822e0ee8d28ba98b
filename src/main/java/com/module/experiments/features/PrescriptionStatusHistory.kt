/*
 * Singleton flag for the "prescription_status_history" key with an empty attribute map; the
 * annotation repeats the key.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("prescription_status_history")
object PrescriptionStatusHistory : FeatureFlag {
    override val featureKey: String = "prescription_status_history"
    override val attributes: Map<String, Any> = emptyMap()
}
