/*
 * Offers argument-free navigation actions out of the family-member-added screen, each wrapping a
 * single action id in ActionOnlyNavDirections.
 */
package com.rennolin.capsule.ui.family.added

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class FamilyMemberAddedFragmentDirections private constructor() {
  companion object {
    fun actionFamilyMemberAddedFragmentToTransferNavGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_familyMemberAddedFragment_to_transfer_nav_graph)

    fun actionFamilyMemberAddedFragmentToShowYourDoctorFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_familyMemberAddedFragment_to_showYourDoctorFragment2)
  }
}
