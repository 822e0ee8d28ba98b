/*
 * Lists the three places a medication transfer form can be opened from.
 */
package com.rennolin.capsule.ui.transfermedication.pharmacy.utils

enum class TransferFormOrigin {
    ONBOARDING,
    LOGGED_IN_USER,
    RX_LIVE;
}
