/*
 * Builds the navigation requests for the two actions that leave the medication search screen. Both
 * carry one MedicationTransferState under the key "medicationTransferState". They differ only in
 * the action id, one of which skips patient selection. Callers use the companion factories and
 * receive a NavDirections that hides the private data classes.
 */
package com.rennolin.capsule.ui.transfermedication.medication

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only its companion factories are
 * used.
 */
public class MedicationSearchFragmentDirections private constructor() {
  private data class ActionMedicationSearchFragmentToTransferSubmittedFragment(
    public val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    /**
     * This is the navigation action id resource that the navigation controller follows when given
     * these directions.
     */
    public override val actionId: Int = R.id.action_medicationSearchFragment_to_transferSubmittedFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  /**
   * Carries the same argument and Bundle logic as the action above; only actionId differs.
   */
  private data class ActionMedicationSearchFragmentToTransferSubmittedFragmentSkipPatientSelection(
    public val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    /**
     * Points at the action variant whose id names skipping patient selection.
     */
    public override val actionId: Int =
        R.id.action_medicationSearchFragment_to_transferSubmittedFragment_skip_patient_selection

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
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

  public companion object {
    /**
     * Returns the interface type, so callers can only read the actionId and arguments.
     */
    public fun actionMedicationSearchFragmentToTransferSubmittedFragment(medicationTransferState: MedicationTransferState): NavDirections =
        ActionMedicationSearchFragmentToTransferSubmittedFragment(medicationTransferState)

    public fun actionMedicationSearchFragmentToTransferSubmittedFragmentSkipPatientSelection(medicationTransferState: MedicationTransferState): NavDirections =
        ActionMedicationSearchFragmentToTransferSubmittedFragmentSkipPatientSelection(medicationTransferState)
  }
}
