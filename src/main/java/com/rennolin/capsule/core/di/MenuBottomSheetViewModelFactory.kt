/*
 * Builds the menu bottom sheet view model, whose only dependency is the event bus taken from the
 * requesting Koin scope; injection parameters are ignored.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.menu.MenuBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenuBottomSheetViewModelFactory :
    (Scope, ParametersHolder) -> MenuBottomSheetViewModel {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): MenuBottomSheetViewModel {
        return MenuBottomSheetViewModel(
            eventBus = scope.get(),
        )
    }
}
