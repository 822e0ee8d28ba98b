/*
 * Provides the argument-less action that pops the insurance navigation graph.
 */
package com.rennolin.capsule

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class InsuranceNavGraphDirections private constructor() {
  public companion object {
    public fun popInsuranceNavGraph(): NavDirections = ActionOnlyNavDirections(R.id.popInsuranceNavGraph)
  }
}
