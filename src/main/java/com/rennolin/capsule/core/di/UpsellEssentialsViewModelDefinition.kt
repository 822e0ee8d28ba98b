/*
 * Gives Koin the builder for UpsellEssentialsViewModel. It uses the same five scope services as
 * ShopViewModelDefinition, in the same order, plus a FeatureFlagProvider.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.checkout.upsellessentials.v3.UpsellEssentialsViewModel
import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewModelDelegate
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.OTCRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import com.module.experiments.FeatureFlagProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpsellEssentialsViewModelDefinition : (Scope, ParametersHolder) -> UpsellEssentialsViewModel {
    /**
     * Caller parameters are ignored. If any of the six types has no binding, resolving this view
     * model fails.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = UpsellEssentialsViewModel(
        scope.get<UserProvider>(),
        scope.get<OTCRepository>(),
        scope.get<ErrorReporter>(),
        scope.get<EssentialsViewModelDelegate>(),
        scope.get<FeatureFlagProvider>(),
        scope.get<AnalyticsTracker>()
    )
}
