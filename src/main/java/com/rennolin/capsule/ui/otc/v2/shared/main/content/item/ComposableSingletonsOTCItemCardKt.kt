/*
 * Holds three composable lambdas that each render one OTCItemCard from the EssentialsPreviewData
 * shop item, differing only in style and badge. Each lambda keeps its own remembered quantity
 * starting at 0, passes it into a copy of the shared item, and stores whatever value the card
 * reports through onQuantityChanged, so the card recomposes with the new count. Item clicks do
 * nothing.
 */
package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.rennolin.capsule.design.system.commonUI.theme.CapsuleColorPalette
import com.rennolin.capsule.ui.otc.v2.shared.main.content.utils.EssentialsPreviewData
import com.module.core.models.otc.OTCItemBadge

internal object `ComposableSingletons$OTCItemCardKt` {

    internal val lambda_1: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(color = CapsuleColorPalette.green00).padding(all = 16.dp)
        ) {
            // remember keeps the count across recompositions; without it every recomposition would
            // reset the quantity to 0.
            val quantity = remember { mutableIntStateOf(0) }
            // The item is copied again on each recomposition with the current count, so the card
            // always shows the last stored quantity while the shared preview item stays unchanged.
            OTCItemCard(
                style = OTCItemCardStyle.essentialsStyle,
                item = EssentialsPreviewData.shopItem.copy(quantity = quantity.intValue),
                onQuantityChanged = { quantity.intValue = it },
                onItemClicked = {}
            )
        }
    }

    /**
     * Upsell-styled card whose nested item carries a badge named NEW; only the badge and quantity
     * differ from the preview item.
     */
    internal val lambda_2: @Composable () -> Unit = {
        Box(Modifier) {
            val quantity = remember { mutableIntStateOf(0) }
            OTCItemCard(
                style = OTCItemCardStyle.upsellStyle,
                item = EssentialsPreviewData.shopItem.copy(
                    item = EssentialsPreviewData.shopItem.item.copy(
                        badge = OTCItemBadge(
                            id = "badgeId",
                            name = "NEW",
                        )
                    ),
                    quantity = quantity.intValue
                ),
                onQuantityChanged = { quantity.intValue = it },
                onItemClicked = {}
            )
        }
    }

    /**
     * Matches lambda_2 except for the badge name, so the two show the upsell card with different
     * badge text.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Box(Modifier) {
            val quantity = remember { mutableIntStateOf(0) }
            OTCItemCard(
                style = OTCItemCardStyle.upsellStyle,
                item = EssentialsPreviewData.shopItem.copy(
                    item = EssentialsPreviewData.shopItem.item.copy(
                        badge = OTCItemBadge(
                            id = "badgeId",
                            name = "HSA/FSA",
                        )
                    ),
                    quantity = quantity.intValue
                ),
                onQuantityChanged = { quantity.intValue = it },
                onItemClicked = {}
            )
        }
    }
}
