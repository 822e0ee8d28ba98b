/*
 * Builds the navigation requests that lead away from the home screen, each pairing an action ID
 * with an argument Bundle. Callers get them from the companion's factory functions. Actions that
 * take no input return ActionOnlyNavDirections. The three that carry data are private data classes
 * that build their Bundle when arguments is read.
 */
package com.rennolin.capsule.ui.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.module.core.models.prescriptions.ArchivedPrescription

/**
 * The private constructor leaves the companion factories as the only way to use this class.
 */
class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToArchiveTutorialFragment(
    public val medicationId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_HomeFragment_to_archiveTutorialFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read, so changes to one result never reach another.
        val result = Bundle()
        result.putString("medicationId", this.medicationId)
        return result
      }
  }

  private data class NavigateToArchivedPrescriptions(
    public val archivedPrescriptions: Array<ArchivedPrescription>?
  ) : NavDirections {
    public override val actionId: Int = R.id.navigate_to_archived_prescriptions

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null array is stored as null under the key. Data class equality compares this array by
        // reference, so two requests holding equal but separate arrays are not equal.
        result.putParcelableArray("archivedPrescriptions", this.archivedPrescriptions)
        return result
      }
  }

  private data class ActionHomeFragmentToOrderDetailsFragment(
    public val orderId: String?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_HomeFragment_to_OrderDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null orderId is stored as a null string value rather than being left out.
        result.putString("orderId", this.orderId)
        return result
      }
  }

  public companion object {
    /**
     * These actions carry only the action ID and an empty argument Bundle.
     */
    public fun actionHomeFragmentToMedicationDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeFragment_to_medication_details)

    public fun navigateToArchivedPrescriptions(archivedPrescriptions: Array<ArchivedPrescription>?):
        NavDirections = NavigateToArchivedPrescriptions(archivedPrescriptions)

    public fun actionHomeFragmentToShowYourDoctorDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeFragment_to_showYourDoctorDialogFragment)

    public fun actionHomeFragmentToTransferMedicationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeFragment_to_TransferMedicationDialogFragment)

    public fun navigateToMissingMedicationsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_missing_medications_dialog)

    public fun actionHomeFragmentToArchiveTutorialFragment(medicationId: String): NavDirections =
        ActionHomeFragmentToArchiveTutorialFragment(medicationId)

    public fun actionHomeFragmentToInsuranceList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeFragment_to_insuranceList)

    public fun actionHomeFragmentToOrderDetailsFragment(orderId: String?): NavDirections =
        ActionHomeFragmentToOrderDetailsFragment(orderId)
  }
}
