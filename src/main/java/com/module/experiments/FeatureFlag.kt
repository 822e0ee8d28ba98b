/*
 * Common shape of a feature flag: a lookup key plus attribute map.
 */
package com.module.experiments

interface FeatureFlag {
    val featureKey: String
    val attributes: Map<String, Any>
}
