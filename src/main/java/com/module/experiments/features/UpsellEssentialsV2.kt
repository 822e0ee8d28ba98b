/*
 * Singleton flag for the "upsell_essentials_12_21_23" key with an empty attribute map; the
 * annotation repeats the key.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("upsell_essentials_12_21_23")
object UpsellEssentialsV2 : FeatureFlag {
    override val featureKey: String = "upsell_essentials_12_21_23"
    override val attributes: Map<String, Any> = emptyMap()
}
