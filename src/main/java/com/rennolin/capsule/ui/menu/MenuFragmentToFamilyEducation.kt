/*
 * Gives a fixed NavDirections for the menu's family-education action. Its arguments request the
 * success screen and set the source to Account.
 */
package com.rennolin.capsule.ui.menu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.AddFamilyMemberFragmentArgs
import com.rennolin.capsule.ui.family.events.AddFamilyMemberSource

public object MenuFragmentToFamilyEducation : NavDirections {
  public override val actionId: Int =
      R.id.action_menuFragment_to_FamilyEducationFragment

  /**
   * The Bundle is created once, when the object is first initialised, and is shared by every
   * navigation that uses it.
   */
  public override val arguments: Bundle =
      AddFamilyMemberFragmentArgs(
          AddFamilyMemberArgs(displaySuccessScreen = true, source = AddFamilyMemberSource.Account)
      ).toBundle()
}
