/*
 * Navigation action to the create-or-edit address screen that carries the given
 * AddressNavigationArgs. They are packed into a Bundle by CreateOrEditAddressFragmentArgs.toBundle
 * once, when this object is built.
 */
package com.rennolin.capsule.ui.address

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.createaddress.CreateOrEditAddressFragmentArgs

data class AddressSelectionFragmentToCreateOrEditAddressFragment(
    val navArgs: AddressNavigationArgs
) : NavDirections {
    override val actionId: Int = R.id.navigate_to_create_address

    override val arguments: Bundle = CreateOrEditAddressFragmentArgs(this.navArgs).toBundle()
}
