/*
 * Singleton flag for the "essentials-marketing-q42024-newbadge-modal" key with an empty attribute
 * map; the annotation repeats the key.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("essentials-marketing-q42024-newbadge-modal")
object EssentialsMarketing: FeatureFlag {
    override val featureKey: String = "essentials-marketing-q42024-newbadge-modal"
    override val attributes: Map<String, Any> = emptyMap()
}
