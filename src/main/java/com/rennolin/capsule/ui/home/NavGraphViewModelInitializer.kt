package com.rennolin.capsule.ui.home

import androidx.lifecycle.ViewModel

/** Default initializer for the nav graph scoped view model; does nothing. */
object NavGraphViewModelInitializer : (ViewModel) -> Unit {
    /**
     * Empty body, so view models passed here are left exactly as resolved.
     */
    override fun invoke(viewModel: ViewModel) {
    }
}
