/*
 * Holds the entered and suggested addresses plus the user's choice, deriving the selection flags
 * once when the state is built.
 */
package com.rennolin.capsule.ui.addressverification

import com.module.core.models.DeliveryAddress

data class AddressVerificationViewState(
    val enteredAddress: DeliveryAddress,
    val suggestedAddress: DeliveryAddress,
    val selectedAddress: DeliveryAddress? = null, // null means neither is selected
    val showProgressBar: Boolean
) {
    /**
     * If both addresses are equal and selected, both flags are true together.
     */
    val isEnteredSelected: Boolean = enteredAddress == selectedAddress
    val isSuggestedAddressSelected: Boolean = suggestedAddress == selectedAddress
    val isSaveAddressEnabled: Boolean = selectedAddress != null
}
