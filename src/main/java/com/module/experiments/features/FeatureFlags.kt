/*
 * Enum listing flag keys as strings. Each entry's flagKey equals the featureKey of the same-named
 * FeatureFlag object in this package, so a key changed in one place must be changed in both.
 */
package com.module.experiments.features

enum class FeatureFlags(val flagKey: String) {
    UseDebugFeatureProvider("use_debug_feature_provider"),
    UpsellEssentialsV2("upsell_essentials_12_21_23"),
    UpsellMarketingHeaderCopyExperiment("copy-header-test-upsell-essentials-marketing-q42024"),
    PrescriptionStatusHistory("prescription_status_history"),
    EssentialsMarketing("essentials-marketing-q42024-newbadge-modal"),
    ChatSlaEnabled("chat-sla-message"),
    OverTheCounterOffering("over_the_counter_offering"),
    EssentialsUIV2("essentials-ui-v2"),
    MaintenanceMode("maintenance_mode"),
    ShouldNotRequireSignature("should_not_require_signature"),
}
