/*
 * Immutable state for the address selection screen, holding visibility flags, an optional error,
 * the addresses and the selection.
 */
package com.rennolin.capsule.ui.address

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.DeliveryAddress

data class AddressSelectionViewState(
    val showProgressBar: Boolean,
    val showContent: Boolean,
    val errorDisplayModel: ErrorDisplayModel? = null,
    val addresses: List<DeliveryAddress> = listOf(),
    val selectedAddress: DeliveryAddress? = null
){
    /**
     * Set when the object is built; copy() builds a new one, so it follows selection changes.
     */
    val continueEnabled: Boolean = selectedAddress != null
}
