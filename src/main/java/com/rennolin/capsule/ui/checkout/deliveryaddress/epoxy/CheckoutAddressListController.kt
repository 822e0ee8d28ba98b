/*
 * Builds the Epoxy rows for the checkout address picker from an AddressSelectionViewState. When
 * content is shown, it adds one row per delivery address and then a single "add a new address"
 * row. All rows send their taps to the one AddressListItemClickListener given at construction.
 */
package com.rennolin.capsule.ui.checkout.deliveryaddress.epoxy

import android.content.res.Resources
import com.airbnb.epoxy.TypedEpoxyController
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.address.AddressListItemClickListener
import com.rennolin.capsule.ui.address.AddressSelectionViewState
import com.rennolin.capsule.ui.address.epoxy.CheckoutAddressEpoxyModel_
import com.rennolin.capsule.ui.epoxy.AddItemEpoxyModel_
import com.module.api.data.utils.utils.UIText
import com.module.core.models.DeliveryAddress

class CheckoutAddressListController(
    private val clickListener: AddressListItemClickListener,
    private val resources: Resources
) : TypedEpoxyController<AddressSelectionViewState>() {

    override fun buildModels(data: AddressSelectionViewState) {
        // Returning here adds no models at all, so the list is empty and even the add-address
        // button is left out.
        if (!data.showContent) return
        addAddressModels(data.addresses, data.selectedAddress)
        addNewAddressButton()
    }

    private fun addNewAddressButton() {
        // A fixed id from the companion constant keeps this row's identity the same across
        // rebuilds, so Epoxy can diff it instead of treating it as a new row.
        AddItemEpoxyModel_().id(NEW_ADDRESS_BUTTON)
            .text(UIText.ResourceText(R.string.add_a_new_address))
            .clickListener { clickListener.onNewAddressClicked() }
            .addTo(this)
    }

    private fun addAddressModels(
        addresses: List<DeliveryAddress>,
        selectedAddress: DeliveryAddress?
    ) {
        // Each address's id becomes its model id, and rows are added in list order before the add
        // button.
        addresses.forEach { address ->
            val addressModel = CheckoutAddressEpoxyModel_()
                .id(address.id)
                .address(address)
                .listItemClickListener(clickListener)
            // Selection is matched by id, not by object equality, so a different instance of the
            // same address still shows as selected. When selectedAddress is null, the right side
            // is null and no row with a non-null id is marked.
            addressModel.addressSelected(address.id == selectedAddress?.id)
            addressModel.addTo(this)
        }
    }

    companion object {
        const val NEW_ADDRESS_BUTTON = "NewAddressButton"
    }
}
