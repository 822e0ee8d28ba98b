/*
 * Follows the same action id as actionFamilyMemberAddedFragmentToTransferNavGraph, but it also
 * attaches a MedicationTransferState.
 */
package com.rennolin.capsule.ui.family.added

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.rennolin.capsule.ui.transfermedication.patient.PatientSelectionFragmentArgs

data class FamilyMemberAddedToTransferRx(val medicationTransferState: MedicationTransferState) : NavDirections {

  /**
   * The state is packed through PatientSelectionFragmentArgs, so it is read back under that
   * class's bundle key. This happens once, at construction.
   */
  override val arguments: Bundle = PatientSelectionFragmentArgs(medicationTransferState).toBundle()

  override val actionId: Int = R.id.action_familyMemberAddedFragment_to_transfer_nav_graph
}
