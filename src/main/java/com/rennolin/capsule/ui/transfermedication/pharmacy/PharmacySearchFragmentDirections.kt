/*
 * Builds the navigation action from the pharmacy search screen to the medication search screen,
 * which carries a MedicationTransferState. The class constructor and the action type are both
 * private, so callers get the action only through the companion factory and see it only as
 * NavDirections. The arguments Bundle uses the same key and the same
 * Parcelable-before-Serializable order as PharmacySearchFragmentArgs.toBundle.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

class PharmacySearchFragmentDirections private constructor() {
  private data class ActionPharmacySearchToMedicationSearchFragment(
    val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    /**
     * Resource id of the navigation action, looked up by the navigation controller when this
     * direction is navigated.
     */
    override val actionId: Int = R.id.action_pharmacySearch_to_medicationSearchFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          result.putParcelable("medicationTransferState", this.medicationTransferState as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          result.putSerializable("medicationTransferState", this.medicationTransferState as
              Serializable)
        } else {
          throw UnsupportedOperationException(MedicationTransferState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionPharmacySearchToMedicationSearchFragment(medicationTransferState: MedicationTransferState):
        NavDirections =
        ActionPharmacySearchToMedicationSearchFragment(medicationTransferState)
  }
}
