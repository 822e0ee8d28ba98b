/*
 * Gives Koin a factory that builds EssentialsProductDetailsViewModel. It combines two values the
 * caller passes at injection time with the error reporter, cart and analytics tracker taken from
 * the scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.EssentialsProductDetailsFragmentArgs
import com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.EssentialsProductDetailsViewModel
import com.module.analytic.analytics.AnalyticsTracker
import com.module.api.data.Cart
import com.module.api.data.report.ErrorReporter
import com.module.core.models.otc.OTCItemWithQuantity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EssentialsProductDetailsViewModelDefinition :
    (Scope, ParametersHolder) -> EssentialsProductDetailsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EssentialsProductDetailsViewModel {
        // Parameters are read by position, so the caller must pass the OTCItemWithQuantity at
        // index 0 and the fragment args at index 1. If fewer are passed, elementAt throws and the
        // view model is not built.
        val item: OTCItemWithQuantity = parametersHolder.elementAt(0, OTCItemWithQuantity::class)
        val args: EssentialsProductDetailsFragmentArgs =
            parametersHolder.elementAt(1, EssentialsProductDetailsFragmentArgs::class)
        return EssentialsProductDetailsViewModel(
            scope.get<ErrorReporter>(),
            item,
            scope.get<Cart>(),
            args,
            scope.get<AnalyticsTracker>()
        )
    }
}
