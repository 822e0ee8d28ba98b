/*
 * A composable lambda that calls EssentialsMarketingContent with a fixed title and empty dismiss
 * and shop handlers.
 */
package com.rennolin.capsule.ui.otc.v2.marketing

import androidx.compose.runtime.Composable

val EssentialsMarketingContentLambda = @Composable {
    EssentialsMarketingContent(
        onDismiss = {},
        onShopEssentialsButtonPressed = {},
        title = "Access 100+ new items with free same-day delivery"
    )
}
