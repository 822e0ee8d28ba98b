/*
 * Supplies the navigation actions that leave the doctor search screen. One goes to medication
 * search and carries the transfer state in a Bundle. The other goes to the show-your-doctor screen
 * with no arguments. Callers only receive NavDirections from the companion factories, because the
 * private constructor and the private action class keep construction inside this file.
 */
package com.rennolin.capsule.ui.transfermedication.doctor

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

class DoctorSearchFragmentDirections private constructor() {
  /**
   * Holds the state to pass on, and arguments serializes it with the same key and
   * Parcelable-then-Serializable order as DoctorSearchFragmentArgs.toBundle.
   */
  private data class ActionDoctorSearchToMedicationSearchFragment(
    public val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_doctorSearch_to_medicationSearchFragment

    @Suppress("CHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          result.putParcelable("medicationTransferState",
              this.medicationTransferState as Parcelable)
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
    public fun actionDoctorSearchToMedicationSearchFragment(medicationTransferState:
        MedicationTransferState): NavDirections =
        ActionDoctorSearchToMedicationSearchFragment(medicationTransferState)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle, so the destination gets no
     * transfer state through this action.
     */
    public fun actionDoctorSearchToShowYourDoctorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_doctorSearch_to_showYourDoctorFragment)
  }
}
