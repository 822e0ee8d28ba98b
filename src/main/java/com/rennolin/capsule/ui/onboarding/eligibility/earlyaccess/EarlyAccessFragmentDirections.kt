/*
 * Gives the one navigation action from the early-access screen to the confirmation screen, which
 * takes no arguments.
 */
package com.rennolin.capsule.ui.onboarding.eligibility.earlyaccess

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.rennolin.capsule.R

class EarlyAccessFragmentDirections private constructor() {
  companion object {
    fun navigateToConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_confirmation)
  }
}
