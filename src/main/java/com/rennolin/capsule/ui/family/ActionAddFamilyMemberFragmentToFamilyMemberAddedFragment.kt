/*
 * Describes the navigation step from the add-family-member screen to the member-added screen,
 * packing the given AddFamilyMemberArgs into the destination's argument bundle.
 */
package com.rennolin.capsule.ui.family

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.family.added.FamilyMemberAddedFragmentArgs

data class ActionAddFamilyMemberFragmentToFamilyMemberAddedFragment(val addFamilyMemberArgs: AddFamilyMemberArgs) :
    NavDirections {
    override val actionId: Int = R.id.action_addFamilyMemberFragment_to_familyMemberAddedFragment

    /**
     * Computed once when the action is created, from addFamilyMemberArgs.
     */
    override val arguments: Bundle = FamilyMemberAddedFragmentArgs(addFamilyMemberArgs)
        .toBundle()
}
