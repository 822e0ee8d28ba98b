/*
 * Maps each transfer form origin to the string resource naming its analytics page path. The when
 * has no else, so adding an origin will not compile until it gets a path.
 */
@file:JvmName("TransferFormOriginKt")

package com.rennolin.capsule.ui.transfermedication.pharmacy.utils

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText

fun TransferFormOrigin.toAnalytics(): UIText {
    return when (this) {
        TransferFormOrigin.ONBOARDING -> UIText.ResourceText(R.string.get_started_page_path)
        TransferFormOrigin.LOGGED_IN_USER -> UIText.ResourceText(R.string.transfer_analytics_page_path)
        TransferFormOrigin.RX_LIVE -> UIText.ResourceText(R.string.rx_live_page_path)
    }
}
