/*
 * Binds an OTCItemDisplayModel to a list row and keeps a list of such models in step with the
 * cart. Clicks never change the bound model: the add and subtract buttons pass a new copy to
 * updateQuantity, which a caller can give to updateCount to replace the entry with the same id.
 * updateWithCartItems reapplies cart quantities and in-cart flags across the whole list.
 */
@file:JvmName("OTCItemDisplayModelKt")

package com.rennolin.capsule.ui.otc.v1.items

import coil.Coil
import coil.request.ImageRequest

import com.rennolin.capsule.databinding.ListItemOtcBinding
import com.rennolin.capsule.ui.utils.visibleIf
import com.module.bff.util.setDebounceClickListener
import com.module.core.models.CartItems

fun ListItemOtcBinding.bindItemDisplayModel(
    item: OTCItemDisplayModel,
    addToBagClicked: (OTCItemDisplayModel) -> Unit,
    updateQuantity: (OTCItemDisplayModel) -> Unit
) {
    previewImage.visibleIf(item.displayPreview)

    // The request is enqueued whatever displayPreview says; Coil loads the image asynchronously
    // into previewImage.
    val request = ImageRequest.Builder(previewImage.context)
        .data(item.imageURL)
        .target(previewImage)
        .build()
    Coil.imageLoader(previewImage.context).enqueue(request)

    dosage.visibleIf(item.displayDosage)
    dosage.text = item.dosage
    otcName.text = item.name
    quantity.text = item.quantity.toString()

    // Selected state mirrors inCart. The listener captures this exact item, so the row must be
    // rebound before it can pass updated values.
    addToBagButton.isSelected = item.inCart
    addToBagButton.text = item.getPriceString(addToBagButton.context.resources)
    addToBagButton.setDebounceClickListener { addToBagClicked(item) }

    add.isEnabled = item.canAdd
    // increaseQuantity would return the same model at maxQuantity, but the button is disabled in
    // that state.
    add.setOnClickListener {
        updateQuantity(item.increaseQuantity())
    }

    subtract.isEnabled = item.canSubtract
    subtract.setOnClickListener {
        updateQuantity(item.decreaseQuantity())
    }
}

fun List<OTCItemDisplayModel>.updateWithCartItems(cartItems: CartItems): List<OTCItemDisplayModel> =
    run {
        // Items missing from the cart go back to minQuantity and lose inCart, e.g. an item just
        // removed from the cart returns to its minimum.
        this.map { item ->
            val quantity = cartItems.otcItems[item.otcItem]
            item.copy(
                quantity = quantity ?: item.minQuantity,
                inCart = quantity != null
            )
        }
    }

fun List<OTCItemDisplayModel>.updateCount(item: OTCItemDisplayModel): List<OTCItemDisplayModel> =
    run {
        val mutableList = this.toMutableList()
        // Requires an entry with the same id; otherwise firstOrNull gives null, indexOf returns -1
        // and the assignment throws.
        val index = mutableList.indexOf(mutableList.firstOrNull { it.id == item.id })
        mutableList[index] = item
        mutableList
    }
