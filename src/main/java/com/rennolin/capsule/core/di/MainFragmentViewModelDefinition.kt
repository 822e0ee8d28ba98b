/*
 * Builds the MainFragmentViewModel purely from scope dependencies and ignores any request
 * parameters. Its internal visibility keeps the definition inside this module.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.core.events.NavigationBus
import com.rennolin.capsule.ui.main.MainFragmentViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.report.ErrorReporter
import com.module.api.data.usecase.FetchFacilityInfoUseCase
import com.module.api.data.usecase.GetMainScreenMenuTabsUseCase
import com.module.api.data.utils.marketing.EssentialsMarketingManager
import com.module.api.data.utils.marketing.HealthProfileManager
import com.module.experiments.FeatureFlagProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainFragmentViewModelDefinition : Function2<Scope, ParametersHolder, MainFragmentViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainFragmentViewModel {
        // The arguments are positional, so their order must match the constructor's parameter
        // order. Each explicit type argument ties a get call to exactly that binding. Reordering
        // these lines, or the constructor's parameters, can pass a value into the wrong slot or
        // fail to compile.
        return MainFragmentViewModel(
            scope.get<AnalyticsTracker>(),
            scope.get<NavigationBus>(),
            scope.get<GetMainScreenMenuTabsUseCase>(),
            scope.get<FetchFacilityInfoUseCase>(),
            scope.get<EventBus>(),
            scope.get<ErrorReporter>(),
            scope.get<HealthProfileManager>(),
            scope.get<EssentialsMarketingManager>(),
            scope.get<FeatureFlagProvider>(),
        )
    }
}
