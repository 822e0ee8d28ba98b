/*
 * Holds the upsell header text, starting from the resource title until overridden.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText

internal data class UpsellEssentialsMainViewState(
    val headerCopy: UIText = UIText.ResourceText(R.string.upsell_essentials_title)
)
