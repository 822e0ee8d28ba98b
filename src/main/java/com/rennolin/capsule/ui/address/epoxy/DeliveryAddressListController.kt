/*
 * Turns an AddressSelectionViewState into Epoxy models: one row per delivery address, then a
 * button for adding a new address, with clicks routed to the shared listener.
 */
package com.rennolin.capsule.ui.address.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressListItemClickListener
import com.rennolin.capsule.ui.address.AddressSelectionViewState
import com.rennolin.capsule.ui.epoxy.AddItemEpoxyModel_
import com.module.api.data.utils.utils.UIText
import com.module.core.models.DeliveryAddress

class DeliveryAddressListController(
    private val clickListener: AddressListItemClickListener
) : TypedEpoxyController<AddressSelectionViewState>() {

    override fun buildModels(data: AddressSelectionViewState) {

        // When showContent is false nothing is added, so even the new-address button is hidden.
        if (!data.showContent)
            return

        // Rows are added before the button, so the button always sits last.
        addAddressModels(data.addresses)
        addNewAddressButton()
    }

    private fun addNewAddressButton() {
    /* New Address button*/
        AddItemEpoxyModel_()
            .id(NEW_ADDRESS_BUTTON)
            .text(UIText.ResourceText(R.string.add_a_new_address))
            .clickListener {
                clickListener.onNewAddressClicked()
            }.addTo(this)
    }

    private fun addAddressModels(addresses: List<DeliveryAddress>) {
        for (address in addresses) {
            // Each row's model id comes from the address id, so ids must be distinct within the
            // list.
            AddressEpoxyModel_()
                .id(address.id)
                .address(address)
                .listItemClickListener(clickListener)
                .addTo(this)
        }
    }

    companion object {
        /**
         * The fixed id keeps the button's model stable across rebuilds.
         */
        const val NEW_ADDRESS_BUTTON = "NewAddressButton"
        const val EMPTY_ADDRESS_LIST = "EmptyAddressList"
    }
}
