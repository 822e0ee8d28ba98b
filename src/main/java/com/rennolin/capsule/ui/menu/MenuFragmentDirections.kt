/*
 * Creates the NavDirections used to navigate away from the menu screen, one factory per action in
 * the companion object. Actions with no arguments get an ActionOnlyNavDirections holding just the
 * action id. Actions that carry data get private data classes that store the values and build a
 * fresh Bundle each time arguments is read. Callers only see the NavDirections interface, so the
 * concrete classes stay private.
 */
package com.rennolin.capsule.ui.menu

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.module.core.models.prescriptions.ArchivedPrescription

/**
 * The private constructor means the class is never created; only its companion factories are used.
 */
class MenuFragmentDirections private constructor() {
  /**
   * Holds a nullable array of archived prescriptions. A null array is passed through and stored as
   * a null entry in the Bundle.
   */
  private data class ActionMenuFragmentToArchivedPrescriptionsDialog(
    val archivedPrescriptions: Array<ArchivedPrescription>?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_menuFragment_to_ArchivedPrescriptionsDialog

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
      get() {
        val result = Bundle()
        // The array is stored under a key matching the property name. The unchecked cast lets it
        // go into putParcelableArray.
        result.putParcelableArray("archivedPrescriptions", this.archivedPrescriptions as
            Array<Parcelable>?)
        return result
      }
  }

  private data class ActionMenuFragmentToFamilyEducationFragment(
    val addFamilyMemberArgs: AddFamilyMemberArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.action_menuFragment_to_FamilyEducationFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Checks at runtime which interface AddFamilyMemberArgs implements. Parcelable is tested
        // first, so a type implementing both Parcelable and Serializable is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          result.putParcelable("addFamilyMemberArgs", this.addFamilyMemberArgs as
              Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          result.putSerializable("addFamilyMemberArgs", this.addFamilyMemberArgs as
              java.io.Serializable)
        } else {
          // This exception is thrown when arguments is read, not when the directions object is
          // constructed.
          throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionMenuFragmentToWebViewDialogFragment(
    val url: String,
    val title: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_menuFragment_to_WebViewDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both strings are stored under keys matching their property names, "url" and "title".
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    /**
     * ActionOnlyNavDirections supplies an empty arguments Bundle, so this destination receives no
     * data from here.
     */
    public fun actionMenuFragmentToOrderHistoryDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_OrderHistoryDialogFragment)

    /**
     * MenuFragmentToFamilyEducation uses the same action id but with fixed argument values; this
     * factory takes whatever arguments the caller passes.
     */
    public fun actionMenuFragmentToFamilyEducationFragment(addFamilyMemberArgs:
        AddFamilyMemberArgs): NavDirections =
        ActionMenuFragmentToFamilyEducationFragment(addFamilyMemberArgs)

    public fun actionMenuFragmentToTransferMedicationDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_TransferMedicationDialogFragment)

    public fun actionMenuFragmentToWebViewDialogFragment(url: String, title: String):
        NavDirections = ActionMenuFragmentToWebViewDialogFragment(url, title)

    public fun actionMenuFragmentToShowYourDoctorDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_showYourDoctorDialogFragment)

    /**
     * This factory attaches no arguments. MenuFragmentToAddressSelectionDialogFragment uses the
     * same action id with address arguments included.
     */
    public fun actionMenuFragmentToAddressSelectionDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_addressSelectionDialogFragment)

    public fun actionMenuFragmentToYourAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_yourAccountFragment)

    public fun actionMenuFragmentToInsuranceListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_insuranceListFragment)

    public fun actionMenuFragmentToArchivedPrescriptionsDialog(archivedPrescriptions:
        Array<ArchivedPrescription>?): NavDirections =
        ActionMenuFragmentToArchivedPrescriptionsDialog(archivedPrescriptions)

    public fun actionMenuFragmentToPaymentMethodSelectionDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_paymentMethodSelectionDialogFragment)

    public fun actionMenuFragmentToFamilyInviteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_familyInviteFragment)

    public fun actionMenuFragmentToInviteFriendsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_menuFragment_to_inviteFriendsFragment)
  }
}
