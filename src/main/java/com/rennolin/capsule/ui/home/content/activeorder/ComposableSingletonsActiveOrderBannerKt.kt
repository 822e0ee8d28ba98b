package com.rennolin.capsule.ui.home.content.activeorder

import androidx.compose.runtime.Composable

// Shared composable lambda rendering ActiveOrderBanner with sample values and a no-op click handler.
internal object ComposableSingletonsActiveOrderBannerKt {
    /**
     * Fixed texts and an empty click handler, so this never reflects real order state.
     */
    val `lambda-1`: @Composable () -> Unit = {
        ActiveOrderBanner(
            dateArriving = "Order arriving tomorrow",
            timeArriving = "11:00 - 12:00 PM",
            onClick = {}
        )
    }
}
