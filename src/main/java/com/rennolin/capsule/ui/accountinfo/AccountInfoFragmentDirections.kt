/*
 * Builds the navigation action from the account info screen to the family education dialog,
 * carrying an AddFamilyMemberArgs. The constructor is private and the action type is private, so
 * callers get a NavDirections only through the companion factory, and the argument bundle is
 * rebuilt each time arguments is read.
 */
package com.rennolin.capsule.ui.accountinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import java.io.Serializable

public class AccountInfoFragmentDirections private constructor() {
  private data class ActionAccountInfoFragmentToFamilyEducationDialogFragment(
    public val addFamilyMemberArgs: AddFamilyMemberArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accountInfoFragment_to_FamilyEducationDialogFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the declared class, and Parcelable is tried before Serializable, so a
        // type implementing both is stored as Parcelable; either way the key is
        // "addFamilyMemberArgs".
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          result.putParcelable("addFamilyMemberArgs", this.addFamilyMemberArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          result.putSerializable("addFamilyMemberArgs", this.addFamilyMemberArgs as Serializable)
        } else {
          // This throws when arguments is read, not when the action is created.
          throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAccountInfoFragmentToFamilyEducationDialogFragment(
      addFamilyMemberArgs: AddFamilyMemberArgs,
    ): NavDirections = ActionAccountInfoFragmentToFamilyEducationDialogFragment(addFamilyMemberArgs)
  }
}
