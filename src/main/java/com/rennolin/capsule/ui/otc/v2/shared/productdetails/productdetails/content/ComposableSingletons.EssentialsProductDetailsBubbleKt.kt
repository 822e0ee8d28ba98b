package com.rennolin.capsule.ui.otc.v2.shared.productdetails.productdetails.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.rennolin.capsule.R

internal object `ComposableSingletons$EssentialsProductDetailsBubbleKt` {
    /**
     * Title is resolved from string resources during composition, while the description is a fixed
     * literal.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        EssentialsProductDetailsBubble(
            title = stringResource(R.string.pharmacist_note),
            description = "For best results, use Flonase at the same time each day. This is a non-drowsy formula."
        )
    }
}
