/*
 * Builds the navigation requests that leave the pharmacy and doctor selector screen. Each
 * companion factory wraps its single argument in a private NavDirections class that pairs a fixed
 * action id with a Bundle. That Bundle is rebuilt on every read of arguments and stores the
 * argument under a fixed key, as Parcelable or Serializable depending on the argument's declared
 * type. If the type is neither, reading arguments throws UnsupportedOperationException. Three of
 * the five actions carry the same medication transfer state under the same key.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacydoctorselector

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.transfermedication.MedicationTransferState
import com.module.core.models.CapsuleTooltip
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only entry point, so this class
 * itself is never instantiated.
 */
class PharmacyDoctorSelectorFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal states compare equal and hash alike, so repeated
   * requests with the same state cannot be told apart.
   */
  private data class ActionPharmacyDoctorSelectorFragmentToPatientFragment(
    public val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    /**
     * This fixed id is the only thing distinguishing this action from the doctor and pharmacy
     * search actions, which carry the same argument under the same key.
     */
    public override val actionId: Int =
        R.id.action_pharmacyDoctorSelectorFragment_to_patientFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read, so changes a caller makes to a returned Bundle do
        // not reach later reads.
        val result = Bundle()
        // The check uses the declared class, not the runtime object, so every instance takes the
        // same branch. Parcelable is chosen when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          result.putParcelable("medicationTransferState", this.medicationTransferState as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationTransferState::class.java)) {
          result.putSerializable("medicationTransferState", this.medicationTransferState as
              Serializable)
        } else {
          // This is thrown only when arguments is read, not when the action is created, so a type
          // that is neither fails at navigation time rather than at construction.
          throw UnsupportedOperationException(MedicationTransferState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Carries the family member arguments under the key addFamilyMemberArgs. Reading them back out
   * of the Bundle requires that exact key.
   */
  private data class ActionPharmacyDoctorSelectorFragmentToFamilyEducationFragment(
    public val addFamilyMemberArgs: AddFamilyMemberArgs
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pharmacyDoctorSelectorFragment_to_FamilyEducationFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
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
   * Wraps a tooltip for the dialog destination under the key tooltip, using the same
   * Parcelable-then-Serializable choice as the other actions.
   */
  private data class ActionPharmacyDoctorSelectorFragmentToCapsuleTooltipDialogFragment(
    public val tooltip: CapsuleTooltip
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pharmacyDoctorSelectorFragment_to_CapsuleTooltipDialogFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
          result.putParcelable("tooltip", this.tooltip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CapsuleTooltip::class.java)) {
          result.putSerializable("tooltip", this.tooltip as Serializable)
        } else {
          throw UnsupportedOperationException(CapsuleTooltip::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Same argument, key and Bundle handling as the patient action. Only the action id differs,
   * which selects the doctor search destination.
   */
  private data class ActionPharmacyDoctorSelectorFragmentToDoctorSearch(
    public val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pharmacyDoctorSelectorFragment_to_doctorSearch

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
   * Same argument, key and Bundle handling as the patient and doctor search actions. Only the
   * action id differs, which selects the pharmacy search destination.
   */
  private data class ActionPharmacyDoctorSelectorFragmentToPharmacySearch(
    public val medicationTransferState: MedicationTransferState
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_pharmacyDoctorSelectorFragment_to_pharmacySearch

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
   * Each factory returns the NavDirections interface, so callers see only actionId and arguments
   * and never the private concrete classes.
   */
  public companion object {
    public fun actionPharmacyDoctorSelectorFragmentToPatientFragment(medicationTransferState:
        MedicationTransferState): NavDirections =
        ActionPharmacyDoctorSelectorFragmentToPatientFragment(medicationTransferState)

    public
        fun actionPharmacyDoctorSelectorFragmentToFamilyEducationFragment(addFamilyMemberArgs:
        AddFamilyMemberArgs): NavDirections =
        ActionPharmacyDoctorSelectorFragmentToFamilyEducationFragment(addFamilyMemberArgs)

    public fun
        /**
         * The tooltip is stored as given. Whether it can be put in a Bundle is checked only later,
         * when arguments is read.
         */
        actionPharmacyDoctorSelectorFragmentToCapsuleTooltipDialogFragment(tooltip:
        CapsuleTooltip): NavDirections =
        ActionPharmacyDoctorSelectorFragmentToCapsuleTooltipDialogFragment(tooltip)

    public fun
        actionPharmacyDoctorSelectorFragmentToDoctorSearch(medicationTransferState:
        MedicationTransferState): NavDirections =
        ActionPharmacyDoctorSelectorFragmentToDoctorSearch(medicationTransferState)

    public fun
        actionPharmacyDoctorSelectorFragmentToPharmacySearch(medicationTransferState:
        MedicationTransferState): NavDirections =
        ActionPharmacyDoctorSelectorFragmentToPharmacySearch(medicationTransferState)
  }
}
