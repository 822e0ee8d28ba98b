/*
 * Builds the navigation requests for leaving the patient selection screen. Each companion function
 * wraps one argument in a private data class that implements NavDirections. The navigation
 * controller reads actionId to choose the graph action, and reads arguments to get a Bundle that
 * is rebuilt on every access. Each argument is stored under a key equal to its property name. The
 * storage form is chosen at runtime: Parcelable first, then Serializable, otherwise an exception.
 */
package com.rennolin.capsule.ui.transfermedication.patient

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import java.io.Serializable

/**
 * The private constructor means callers never create this class; they only call the companion
 * functions.
 */
public class PatientSelectionFragmentDirections private constructor() {
  /**
   * As a data class, two instances carrying equal transfer states are equal and share a hash code.
   */
  private data class ActionPatientFragmentToPharmacyDoctorSelectorFragment(
    public val medicationTransferState: MedicationTransferState,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_patientFragment_to_pharmacyDoctorSelectorFragment

    /**
     * The cast below only runs after isAssignableFrom has confirmed the type, so the cast warning
     * is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type that implements both is stored with
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
        result.putParcelable("medicationTransferState", this.medicationTransferState as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
        result.putSerializable("medicationTransferState", this.medicationTransferState as
            Serializable)
      } else {
        // This throw happens when arguments is read, not when the object is built, so a bad type
        // fails at navigation time.
        throw UnsupportedOperationException(MedicationTransferState::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Carries the same state and key as the class above and differs only in its action id.
   */
  private data class ActionPatientFragmentToPharmacyDoctorSelectorFragmentSkipSelection(
    public val medicationTransferState: MedicationTransferState,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_patientFragment_to_pharmacyDoctorSelectorFragment_skip_selection

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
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
   * The receiving screen must read the bundle under the key addFamilyMemberArgs.
   */
  private data class ActionPatientFragmentToFamilyEducationFragment(
    public val addFamilyMemberArgs: AddFamilyMemberArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_patientFragment_to_FamilyEducationFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
        result.putParcelable("addFamilyMemberArgs", this.addFamilyMemberArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
        result.putSerializable("addFamilyMemberArgs", this.addFamilyMemberArgs as Serializable)
      } else {
        throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Each function returns the NavDirections interface, so the private classes never leave this
   * file.
   */
  public companion object {
    public fun actionPatientFragmentToPharmacyDoctorSelectorFragment(medicationTransferState:
        MedicationTransferState): NavDirections =
        ActionPatientFragmentToPharmacyDoctorSelectorFragment(medicationTransferState)

    public fun actionPatientFragmentToPharmacyDoctorSelectorFragmentSkipSelection(medicationTransferState:
        MedicationTransferState): NavDirections =
        ActionPatientFragmentToPharmacyDoctorSelectorFragmentSkipSelection(medicationTransferState)

    public fun actionPatientFragmentToFamilyEducationFragment(addFamilyMemberArgs:
        AddFamilyMemberArgs): NavDirections =
        ActionPatientFragmentToFamilyEducationFragment(addFamilyMemberArgs)
  }
}
