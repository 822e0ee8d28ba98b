/*
 * Supplies the action from the archived prescriptions list to medication details. It carries no
 * arguments, so the destination receives none from here.
 */
package com.rennolin.capsule.ui.archivedprescriptions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

class ArchivedPrescriptionsFragmentDirections private constructor() {
  companion object {
    fun actionArchivedPrescriptionsToMedicationDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_ArchivedPrescriptions_to_MedicationDetails)
  }
}
