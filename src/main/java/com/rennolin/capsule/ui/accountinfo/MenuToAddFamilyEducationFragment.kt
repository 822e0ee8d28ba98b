/*
 * Fixed navigation action from the menu to the family education screen, with arguments that turn
 * on the success screen and mark the source as Account.
 */
package com.rennolin.capsule.ui.accountinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.family.AddFamilyMemberArgs
import com.rennolin.capsule.ui.family.AddFamilyMemberFragmentArgs
import com.rennolin.capsule.ui.family.events.AddFamilyMemberSource

object MenuToAddFamilyEducationFragment : NavDirections {
    override val actionId: Int = R.id.action_menuFragment_to_FamilyEducationFragment
    /**
     * Built once when the object is first accessed, so every navigation reuses this Bundle.
     */
    override val arguments: Bundle = AddFamilyMemberFragmentArgs(
        AddFamilyMemberArgs(
            displaySuccessScreen = true,
            source = AddFamilyMemberSource.Account,
        )
    ).toBundle()
}
