/*
 * Wraps the view model's home screen fetch as a runnable suspend action.
 */
package com.rennolin.capsule.ui.home

class FetchHomeScreenAction(val viewModel: HomeViewModel) {
    suspend fun run() = viewModel.fetchHomeScreen()
}
