/*
 * Exposes this screen's navigation action by forwarding popHealthProfileNavGraph to the
 * graph-level directions; the private constructor leaves only the companion function usable.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections

class HealthProfileNoMedsConfirmationFragmentDirections private constructor() {
  companion object {
    public fun popHealthProfileNavGraph(): NavDirections =
        HealthProfileNavGraphDirections.popHealthProfileNavGraph()
  }
}
