/*
 * Supplies fixed sample OTC data, built once when the object is first used. One OTCItem is written
 * out in full and two more are derived from it with copy. Each item is then paired with a
 * quantity, and the three pairs are gathered into a map keyed by item id.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.utils

import com.module.core.models.otc.OTCItem
import com.module.core.models.otc.OTCItemWithQuantity

object EssentialsPreviewData {
    val otcItem = OTCItem(id = "1",
        name = "Flonase Allergy Relief",
        description = "Relieves allergy symptoms including nasal congestion, sneezing, itchy, watery eyes, and runny nose.",
        price = 11.49f,
        dosage = "500mcg / nasal spray",
        maxQuantity = 10,
        minQuantity = 1,
        imageURL = "imageURL",
        unavailableReasons = emptyList<String>(),
        imageURLs = listOf("imageURL"),
        pharmacistNotes = "For best results, use Flonase at the same time each day. This is a non-drowsy formula.",
        badge = null, activeIngredients = "Fluticasone propionate")

    /**
     * Copies keep the first item's description, notes, active ingredient, limits and images; only
     * id, name, dosage and price differ.
     */
    val otcItem2 = otcItem.copy(
        id = "2",
        name = "Allegra Allergy",
        dosage = "180 mg / 30 tablets",
        price = 28.99f
    )
    val otcItem3 = otcItem.copy(
        id = "3",
        name = "Nasofree",
        dosage = "0.57 mg / 30 tablets",
        price = 27.99f
    )

    /**
     * Only the second pair starts with a quantity of 1; the other two hold 0.
     */
    val shopItem = OTCItemWithQuantity(item = otcItem, quantity = 0)
    val shopItem2 = OTCItemWithQuantity(item = otcItem2, quantity = 1)
    val shopItem3 = OTCItemWithQuantity(item = otcItem3, quantity = 0)

    /**
     * Keys are "1", "2" and "3"; if two ids repeated, mapOf would keep only the later pair.
     */
    val shopItemsMap = mapOf(shopItem.item.id to shopItem, shopItem2.item.id to shopItem2, shopItem3.item.id to shopItem3)
}
