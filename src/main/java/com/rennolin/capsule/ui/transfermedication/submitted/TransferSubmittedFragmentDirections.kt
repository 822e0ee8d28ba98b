/*
 * Builds the navigation action from the transfer-submitted screen to the pharmacy/doctor selector
 * and carries the MedicationTransferState as its argument. Callers get a NavDirections from the
 * companion factory. The private data class supplies the action id and packs the state into a
 * Bundle the same way TransferSubmittedFragmentArgs.toBundle does.
 */
package com.rennolin.capsule.ui.transfermedication.submitted

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class TransferSubmittedFragmentDirections private constructor() {
  private data class ActionTransferSubmittedFragmentToPharmacyDoctorSelectorFragment(
    val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_transferSubmittedFragment_to_pharmacyDoctorSelectorFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
        result.putParcelable("medicationTransferState", this.medicationTransferState as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
        result.putSerializable("medicationTransferState",
            this.medicationTransferState as Serializable)
      } else {
        throw UnsupportedOperationException(MedicationTransferState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionTransferSubmittedFragmentToPharmacyDoctorSelectorFragment(
      medicationTransferState: MedicationTransferState
    ): NavDirections =
        ActionTransferSubmittedFragmentToPharmacyDoctorSelectorFragment(medicationTransferState)
  }
}
