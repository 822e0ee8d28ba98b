/*
 * Holds the essentials screen state: the full and the search-filtered category lists, the cart
 * contents (null until the cart first emits) and the loading flag.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import com.module.core.models.CartItems
import com.module.core.models.OTCCategory

data class UpsellEssentialsViewState(
    val items: List<OTCCategory>,
    val cartItems: CartItems?,
    val filteredItems: List<OTCCategory>,
    val showLoading: Boolean,
)
