/*
 * Factory for the navigation action from address selection to address creation; this action
 * carries no arguments.
 */
package com.rennolin.capsule.ui.address

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.rennolin.capsule.R

class AddressSelectionFragmentDirections private constructor() {
  companion object {
    fun navigateToCreateAddress(): NavDirections =
        ActionOnlyNavDirections(R.id.navigate_to_create_address)
  }
}
