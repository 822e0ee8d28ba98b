/*
 * Flag object for the "chat-sla-message" key, with an empty attribute map and two title key
 * constants.
 */
package com.module.experiments.features

import com.rennolin.capsule.featureflagprocessor.NamedFeatureFlag
import com.module.experiments.FeatureFlag

@NamedFeatureFlag("chat-sla-message")
object ChatSlaEnabled : FeatureFlag {
    override val featureKey: String = "chat-sla-message"
    /**
     * Compile-time constant holding a key name; not part of the FeatureFlag interface.
     */
    const val TITLE_PUSH_NOTIFICATIONS_DISABLED = "titlePushNotificationsDisabled"
    const val TITLE_PUSH_NOTIFICATIONS_ENABLED = "titlePushNotificationsEnabled"
    override val attributes: Map<String, Any> = emptyMap()
}
