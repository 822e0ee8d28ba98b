/*
 * Builds the navigation requests that leave the add-family-member screen for the pharmacy/doctor
 * selector. There are two actions, and they differ only in their action id. Each one carries a
 * single MedicationTransferState under the key "medicationTransferState". The private action
 * classes can be created only through the companion factories, which return them as plain
 * NavDirections, so callers see just the action id and the argument Bundle.
 */
package com.rennolin.capsule.ui.family

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point; the class itself
 * is never instantiated.
 */
class AddFamilyMemberFragmentDirections private constructor() {
  private data class ActionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragment(
    val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    /**
     * This id selects which action in the navigation graph the request follows.
     */
    override val actionId: Int = R.id.action_addFamilyMemberFragment_to_pharmacyDoctorSelectorFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each read of arguments builds a new Bundle, trying Parcelable before Serializable. A
        // type that implements neither throws at the moment arguments is read, not when the action
        // is created.
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          result.putParcelable("medicationTransferState", this.medicationTransferState as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java))
            {
          result.putSerializable("medicationTransferState", this.medicationTransferState as
              Serializable)
        } else {
          throw UnsupportedOperationException(MedicationTransferState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragmentSkipPatientSelection(
    val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    /**
     * A distinct action id; apart from this id, this class is identical to the one above,
     * including its key and storage rules.
     */
    override val actionId: Int =
        R.id.action_addFamilyMemberFragment_to_pharmacyDoctorSelectorFragment_skip_patient_selection

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          result.putParcelable("medicationTransferState", this.medicationTransferState as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java))
            {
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
    /**
     * Returns the action as NavDirections, hiding the private data class behind the interface.
     */
    fun actionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragment(medicationTransferState:
        MedicationTransferState): NavDirections =
        ActionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragment(medicationTransferState)

    /**
     * Same argument as the previous factory; the caller chooses the path only by which of the two
     * factories it calls.
     */
    fun
        actionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragmentSkipPatientSelection(medicationTransferState:
        MedicationTransferState): NavDirections =
        ActionAddFamilyMemberFragmentToPharmacyDoctorSelectorFragmentSkipPatientSelection(medicationTransferState)
  }
}
