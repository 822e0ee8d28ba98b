/*
 * A single shared navigation action using the education dialog's action id, whose bundle holds
 * fixed AddFamilyMemberArgs with source Account.
 */
package com.rennolin.capsule.ui.accountinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.AddFamilyMemberFragmentArgs
import com.rennolin.capsule.ui.family.events.AddFamilyMemberSource

public object AccountInfoFragmentToAddFamilyDialogFragment : NavDirections {
  public override val actionId: Int = R.id.action_accountInfoFragment_to_FamilyEducationDialogFragment

  /**
   * The bundle is built once, when the object is first initialized, and the same instance is
   * returned on every read.
   */
  public override val arguments: Bundle = AddFamilyMemberFragmentArgs(AddFamilyMemberArgs(true,
      source = AddFamilyMemberSource.Account)
  ).toBundle()
}
