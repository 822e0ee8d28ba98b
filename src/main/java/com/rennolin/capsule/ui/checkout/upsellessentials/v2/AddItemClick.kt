/*
 * Binds a single item display model to an add-item callback, producing a no-argument click handler
 * for that item.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v2

import com.rennolin.capsule.ui.otc.v1.items.OTCItemDisplayModel

internal class AddItemClick(
    private val onAddItemClicked: (OTCItemDisplayModel) -> Unit,
    private val displayModel: OTCItemDisplayModel
) : () -> Unit {
    override fun invoke() {
        onAddItemClicked(displayModel)
    }
}
