/*
 * Builds the navigation actions that leave the family education screen. The companion's factory
 * methods return NavDirections: one carries an AddFamilyMemberArgs value in its arguments Bundle,
 * the other carries only an action id. The private constructor means callers reach the actions
 * only through the companion.
 */
package com.rennolin.capsule.ui.family

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

class FamilyEducationFragmentDirections private constructor() {
  private data class ActionFamilyEducationFragmentToAddFamilyMemberFragment(
    public val addFamilyMemberArgs: AddFamilyMemberArgs,
  ) : NavDirections {
    public override val actionId: Int =
        com.rennolin.capsule.R.id.action_FamilyEducationFragment_to_addFamilyMemberFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built each time arguments is read, so every caller gets its own
        // instance.
        val result = Bundle()
        // The check uses the declared class rather than the runtime object, so the branch is fixed
        // by the type itself; Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          result.putParcelable("addFamilyMemberArgs", this.addFamilyMemberArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AddFamilyMemberArgs::class.java)) {
          result.putSerializable("addFamilyMemberArgs", this.addFamilyMemberArgs as Serializable)
        } else {
          // Thrown whenever arguments is read for a type that is neither Parcelable nor
          // Serializable, not when the action is created.
          throw UnsupportedOperationException(AddFamilyMemberArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionFamilyEducationFragmentToAddFamilyMemberFragment(addFamilyMemberArgs:
        AddFamilyMemberArgs): NavDirections =
        ActionFamilyEducationFragmentToAddFamilyMemberFragment(addFamilyMemberArgs)

    public fun actionFamilyEducationFragmentToFamilyInviteFragment(): NavDirections =
        ActionOnlyNavDirections(com.rennolin.capsule.R.id.action_FamilyEducationFragment_to_FamilyInviteFragment)
  }
}
