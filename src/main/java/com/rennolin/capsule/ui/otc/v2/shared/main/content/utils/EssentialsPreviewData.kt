package com.rennolin.capsule.ui.otc.v2.shared.main.content.utils

import com.module.core.models.otc.OTCItem
import com.module.core.models.otc.OTCItemWithQuantity

object EssentialsPreviewData {
    val otcItem = OTCItem(id = "1",
        name = "Flonase Allergy Relief",
        description = "Relieves allergy symptoms including nasal congestion, sneezing, itchy, watery eyes, and runny nose.",
        price = 11.49f,
        size = "500mcg / nasal spray",
        stockCount = 10,
        quantityPerProduct = 1,
        imageURL = "imageURL",
        tags = emptyList<String>(),
        gallery = listOf("imageURL"),
        dosage = "For best results, use Flonase at the same time each day. This is a non-drowsy formula.",
        category = null, brand = "Fluticasone propionate")

    /**
     * Copies keep the first item's description, dosage, brand, stock and images; only id, name,
     * size and price differ.
     */
    val otcItem2 = otcItem.copy(
        id = "2",
        name = "Allegra Allergy",
        size = "180 mg / 30 tablets",
        price = 28.99f
    )
    val otcItem3 = otcItem.copy(
        id = "3",
        name = "Nasofree",
        size = "0.57 mg / 30 tablets",
        price = 27.99f
    )

    /**
     * Quantities 0, 1, 0 give one item already in the cart and two not.
     */
    val shopItem = OTCItemWithQuantity(item = otcItem, quantity = 0)
    val shopItem2 = OTCItemWithQuantity(item = otcItem2, quantity = 1)
    val shopItem3 = OTCItemWithQuantity(item = otcItem3, quantity = 0)

    /**
     * Keyed by item id, so the keys are "1", "2" and "3".
     */
    val shopItemsMap = mapOf(shopItem.item.id to shopItem, shopItem2.item.id to shopItem2, shopItem3.item.id to shopItem3)
}
