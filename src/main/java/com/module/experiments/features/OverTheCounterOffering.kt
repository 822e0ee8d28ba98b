/*
 * Singleton flag for the "over_the_counter_offering" key with an empty attribute map; the
 * annotation repeats the key.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("over_the_counter_offering")
object OverTheCounterOffering : FeatureFlag {
    override val featureKey: String = "over_the_counter_offering"
    override val attributes: Map<String, Any> = emptyMap()
}
