/*
 * Gives Koin a factory that builds EssentialsMarketingViewModel from services already bound in the
 * scope. It ignores the parameters holder, so callers pass nothing.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.core.events.EventBus
import com.rennolin.capsule.ui.otc.v2.marketing.EssentialsMarketingViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.report.ErrorReporter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EssentialsMarketingViewModelDefinition :
    (Scope, ParametersHolder) -> EssentialsMarketingViewModel {
    override fun invoke(scope: Scope, parsHolder: ParametersHolder): EssentialsMarketingViewModel {
        val tracker = scope.get<AnalyticsTracker>()
        val bus = scope.get<EventBus>()
        val reporter = scope.get<ErrorReporter>()
        // The constructor takes the event bus before the tracker, unlike the order they are
        // fetched in.
        return EssentialsMarketingViewModel(
            bus,
            tracker,
            reporter
        )
    }
}
