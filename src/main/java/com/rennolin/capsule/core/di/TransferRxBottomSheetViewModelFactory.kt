/*
 * Builds the TransferRxBottomSheetViewModel from the event bus and error reporter in the
 * requesting Koin scope.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.transfermedication.TransferRxBottomSheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TransferRxBottomSheetViewModelFactory :
    (Scope, ParametersHolder) -> TransferRxBottomSheetViewModel {
    /**
     * No injection parameters are read, so callers need not pass any.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): TransferRxBottomSheetViewModel {
        return TransferRxBottomSheetViewModel(
            eventBus = scope.get(),
            errorReporter = scope.get(),
        )
    }
}
