/*
 * Provides the argument-less action that pops the health profile navigation graph.
 */
package com.rennolin.capsule

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class HealthProfileNavGraphDirections private constructor() {
  public companion object {
    public fun popHealthProfileNavGraph(): NavDirections = ActionOnlyNavDirections(R.id.popHealthProfileNavGraph)
  }
}
