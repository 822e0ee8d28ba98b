/*
 * Singleton flag for the "use_debug_feature_provider" key with an empty attribute map; the
 * annotation repeats the key.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("use_debug_feature_provider")
object UseDebugFeatureProvider: FeatureFlag {
    override val featureKey: String = "use_debug_feature_provider"
    override val attributes: Map<String, Any> = emptyMap()
}
