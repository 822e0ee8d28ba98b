/*
 * Gives startup navigation targets as argument-free directions, each wrapping one action id from
 * the generated resources.
 */
package com.rennolin.capsule.ui.startup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class StartupFragmentDirections private constructor() {
  companion object {
    fun navigateToOnboarding(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToOnboarding)

    fun navigateToHome(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_home)
  }
}
