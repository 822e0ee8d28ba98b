/*
 * Holds four composable lambdas that each render one piece of the OTC list: the search field, a
 * category header, the contact-us row and a full OTCItemsList. Item rows are built by
 * OTCItemDisplayModel.fromOTCItem against an empty cart. Every callback is a no-op except the
 * search field's text change.
 */
package com.rennolin.capsule.ui.otc.v1.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCCategoryDisplayModel
import com.rennolin.capsule.ui.otc.v1.uimodels.OTCItemDisplayModel
import com.module.core.models.CartItems
import com.module.core.models.otc.OTCItem
import com.module.core.models.otc.OTCItemBadge

internal object `ComposableSingletons$OTCItemsListKt` {
    /**
     * The text-change handler is remembered, so the same lambda is passed on each recomposition,
     * and it writes each new query into the remembered state.
     */
    internal val lambda_1: @Composable () -> Unit = {
        val query = remember { mutableStateOf("") }
        OTCSearchItem(
            text = "Query",
            onTextChanged = remember { { newQuery: String -> query.value = newQuery } }
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        OTCCategoryListItem(OTCCategoryDisplayModel("Allergy"))
    }

    internal val lambda_3: @Composable () -> Unit = {
        OTCContactUsItem(onContactUsClicked = { })
    }

    /**
     * One OTCItem is built from positional arguments and then copied with distinct ids and names,
     * so the three rows differ only in id and name. The list is flat, with headers and items
     * interleaved in display order: "Allergy" precedes one item and "Cough, cold & flu" precedes
     * two. The search query is empty.
     */
    internal val lambda_4: @Composable () -> Unit = {
        val cartItems = CartItems(emptySet(), emptyMap())
        val item = OTCItem(
            "id", "name", "description", "dosage", 10f, 10, 1, listOf("Unavailable reason"), "imageURL",
            listOf("imageURL"), "pharmacistNotes", "activeIngredients", OTCItemBadge("badgeId", "badgeName")
        )
        OTCItemsList(
            items = listOf(
                OTCCategoryDisplayModel("Allergy"),
                OTCItemDisplayModel.fromOTCItem(
                    item = item.copy(
                        id = "1",
                        name = "Flonase Allergy Relief"
                    ),
                    cartItems = cartItems
                ),
                OTCCategoryDisplayModel("Cough, cold & flu"),
                OTCItemDisplayModel.fromOTCItem(
                    item = item.copy(
                        id = "2",
                        name = "Cepacol Sore Throat"
                    ),
                    cartItems = cartItems
                ),
                OTCItemDisplayModel.fromOTCItem(
                    item = item.copy(
                        id = "3",
                        name = "Mucinex Extended"
                    ),
                    cartItems = cartItems
                )
            ),
            onAddToBagClicked = {},
            onUpdateQuantityClicked = {},
            searchQuery = "",
            onSearchQueryChanged = {},
            onContactUsClicked = {}
        )
    }
}
