/*
 * Supplies the two exits from the confirmation screen as NavDirections with no arguments, one to
 * home and one to the medication-transfer dialog. The private constructor leaves only the
 * companion factories.
 */
package com.rennolin.capsule.ui.onboarding.confirmation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

class OnboardingConfirmationFragmentDirections private constructor() {
  companion object {
    fun navigateToHome(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_home)

    fun actionOnboardingConfirmationFragmentToTransferMedicationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_OnboardingConfirmationFragment_to_TransferMedicationDialogFragment)
  }
}
