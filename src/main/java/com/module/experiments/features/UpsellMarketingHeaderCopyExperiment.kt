/*
 * Singleton flag for the copy-header upsell experiment key, with no attributes and a TITLE
 * constant. The annotation and featureKey must stay identical.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("copy-header-test-upsell-essentials-marketing-q42024")
object UpsellMarketingHeaderCopyExperiment: FeatureFlag {
    override val featureKey: String = "copy-header-test-upsell-essentials-marketing-q42024"
    override val attributes: Map<String, Any> = emptyMap()
    const val TITLE = "title"
}
