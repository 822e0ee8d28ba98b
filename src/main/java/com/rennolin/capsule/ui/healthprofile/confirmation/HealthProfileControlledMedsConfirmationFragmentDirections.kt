/*
 * Exposes the confirmation screen's single exit action by delegating to the graph-level action
 * that pops the health profile navigation graph.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections

class HealthProfileControlledMedsConfirmationFragmentDirections private constructor() {
  companion object {
    fun popHealthProfileNavGraph(): NavDirections =
        HealthProfileNavGraphDirections.popHealthProfileNavGraph()
  }
}
