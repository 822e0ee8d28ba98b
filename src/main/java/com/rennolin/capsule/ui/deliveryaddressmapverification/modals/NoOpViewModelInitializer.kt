package com.rennolin.capsule.ui.deliveryaddressmapverification.modals

import androidx.lifecycle.ViewModel

/**
 * A no-op initializer used as a default for doOnInitialized.
 */
object NoOpViewModelInitializer : (ViewModel) -> Unit{
    /**
     * Callers that pass no initializer get the resolved view model untouched.
     */
    override fun invoke(viewModel: ViewModel) {
        // No-op
    }
}
