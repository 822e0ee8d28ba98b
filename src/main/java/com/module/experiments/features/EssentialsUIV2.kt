/*
 * Singleton flag for the "essentials-ui-v2" key with no attributes; the annotation carries the
 * same key.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("essentials-ui-v2")
object EssentialsUIV2 : FeatureFlag {
    override val featureKey: String = "essentials-ui-v2"
    override val attributes: Map<String, Any> = emptyMap()
}
