/*
 * Builds the main screen tab list from every MainScreenMenuTab constant in declaration order,
 * dropping ESSENTIALS when the over-the-counter flag is off.
 */
package com.rennolin.capsule.domain.main.usecases

import com.module.api.data.usecase.GetMainScreenMenuTabsUseCase
import com.module.core.models.MainScreenMenuTab
import com.module.experiments.FeatureFlagProvider
import com.module.experiments.features.OverTheCounterOffering

class GetMainScreenMenuTabsUseCaseImpl(private val featureFlagProvider: FeatureFlagProvider) :
    GetMainScreenMenuTabsUseCase {
    override suspend operator fun invoke(): List<MainScreenMenuTab> {
        val mainScreenMenuTabs = MainScreenMenuTab.values().toMutableList()

        // The essentials tab is only shown when the over-the-counter offering is enabled
        if (!featureFlagProvider.isFeatureEnabled(OverTheCounterOffering)) {
            mainScreenMenuTabs.remove(MainScreenMenuTab.ESSENTIALS)
        }

        // Returns a separate read-only list, so callers never hold the mutable working copy.
        return mainScreenMenuTabs.toList()
    }
}
