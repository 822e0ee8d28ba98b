/*
 * Supplies fixed directions to address selection with the menu as source, so the destination gets
 * an address-navigation argument bundle instead of the bare action that the generated factory
 * gives.
 */
package com.rennolin.capsule.ui.accountinfo

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressNavigationArgs
import com.rennolin.capsule.ui.address.AddressSelectionFragmentArgs
import com.rennolin.capsule.ui.address.AddressSelectionSource

/** Opens address selection from the account screen, with the menu as source. */
class YourAccountToAddressSelectionDirections : NavDirections {

  override val actionId: Int = R.id.action_yourAccountFragment_to_addressSelectionDialogFragment

  /**
   * Built once when the object is created; every read of arguments returns this same Bundle.
   */
  override val arguments: Bundle = AddressSelectionFragmentArgs(
      AddressNavigationArgs(AddressSelectionSource.MENU, null, true, null, null, false)
  ).toBundle()
}
