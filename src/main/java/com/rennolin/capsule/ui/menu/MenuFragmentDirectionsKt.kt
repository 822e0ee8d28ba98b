/*
 * Exposes a prebuilt NavDirections for the menu's address-selection action. Unlike the
 * argument-free factory, it carries address navigation arguments marked with source MENU and with
 * address editing allowed.
 */
package com.rennolin.capsule.ui.menu

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.address.AddressSelectionFragmentArgs
import com.rennolin.capsule.ui.address.AddressSelectionSource

public val MenuFragmentToAddressSelectionDialogFragment: NavDirections = object : NavDirections {
  override val actionId: Int = R.id.action_menuFragment_to_addressSelectionDialogFragment

  // The Bundle is built once, when the property is initialised, and every navigation through this
  // object reuses it.
  override val arguments: Bundle = AddressSelectionFragmentArgs(
      AddressNavigationArgs(AddressSelectionSource.MENU, allowEditingAddress = true)
  ).toBundle()
}
