/*
 * Callbacks an address list raises to its host: pick, add, delete or edit an address, and toggle
 * scrolling.
 */
package com.rennolin.capsule.ui.address

import com.module.core.models.DeliveryAddress

interface AddressListItemClickListener {
    fun onAddressClicked(address: DeliveryAddress)

    fun onNewAddressClicked()

    fun deleteAddressClicked(address: DeliveryAddress)

    fun editAddressClicked(address: DeliveryAddress)

    fun setAllowScroll(allow: Boolean)
}
