/*
 * Singleton flag for the "should_not_require_signature" key with an empty attribute map; the
 * annotation repeats the key.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("should_not_require_signature")
object ShouldNotRequireSignature : FeatureFlag {
    override val featureKey: String = "should_not_require_signature"
    override val attributes: Map<String, Any> = emptyMap()
}
