/*
 * Gives Koin the builder for ShopViewModel. It takes the user provider, OTC repository, error
 * reporter, EssentialsViewModelDelegate and tracker from the scope and ignores caller parameters.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.otc.v2.shared.main.viewmodel.EssentialsViewModelDelegate
import com.rennolin.capsule.ui.otc.v2.shop.ShopViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.OTCRepository
import com.module.api.data.UserProvider
import com.module.api.data.report.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShopViewModelDefinition : (Scope, ParametersHolder) -> ShopViewModel {
    /**
     * A missing binding for any of these five types makes the request for ShopViewModel fail.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) = ShopViewModel(
        scope.get<UserProvider>(),
        scope.get<OTCRepository>(),
        scope.get<ErrorReporter>(),
        scope.get<EssentialsViewModelDelegate>(),
        scope.get<AnalyticsTracker>()
    )
}
