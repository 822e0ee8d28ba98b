/*
 * Gives the confirmation screen the graph-wide action that pops the health-profile navigation
 * graph, handing it off to HealthProfileNavGraphDirections.
 */
package com.rennolin.capsule.ui.healthprofile.confirmation

import androidx.navigation.NavDirections
import com.rennolin.capsule.HealthProfileNavGraphDirections

public class HealthProfileConfirmationFragmentDirections private constructor() {
  public companion object {
    public fun popHealthProfileNavGraph(): NavDirections = HealthProfileNavGraphDirections.popHealthProfileNavGraph()
  }
}
