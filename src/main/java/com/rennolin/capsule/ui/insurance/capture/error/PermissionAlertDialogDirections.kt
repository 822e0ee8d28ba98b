/*
 * Gives the permission alert dialog a navigation action that pops the insurance navigation graph,
 * delegated to InsuranceNavGraphDirections.
 */
package com.rennolin.capsule.ui.insurance.capture.error

import androidx.navigation.NavDirections
import com.rennolin.capsule.InsuranceNavGraphDirections

class PermissionAlertDialogDirections private constructor() {
  companion object {
    fun popInsuranceNavGraph(): NavDirections = InsuranceNavGraphDirections.popInsuranceNavGraph()
  }
}
