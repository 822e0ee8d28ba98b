/*
 * Wraps an add-item callback in a class that takes an item display model and passes it through
 * unchanged.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import com.rennolin.capsule.ui.otc.v1.items.OTCItemDisplayModel

internal class AddItemForwarder(
    private val onAddItemClicked: (OTCItemDisplayModel) -> Unit
) : (OTCItemDisplayModel) -> Unit {
    override fun invoke(otcItemDisplayModel: OTCItemDisplayModel) {
        onAddItemClicked(otcItemDisplayModel)
    }
}
