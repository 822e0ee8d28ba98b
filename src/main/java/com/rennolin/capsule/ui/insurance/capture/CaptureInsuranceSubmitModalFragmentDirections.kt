/*
 * Exposes the single action from the submit modal, which pops the insurance nav graph through
 * InsuranceNavGraphDirections.
 */
package com.rennolin.capsule.ui.insurance.capture

import androidx.navigation.NavDirections
import com.rennolin.capsule.InsuranceNavGraphDirections

class CaptureInsuranceSubmitModalFragmentDirections private constructor() {
  companion object {
    fun popInsuranceNavGraph(): NavDirections =
        InsuranceNavGraphDirections.popInsuranceNavGraph()
  }
}
