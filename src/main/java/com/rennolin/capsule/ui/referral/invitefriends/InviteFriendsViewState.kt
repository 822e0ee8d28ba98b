/*
 * Immutable state with the referring account id, null until loaded.
 */
package com.rennolin.capsule.ui.referral.invitefriends

data class InviteFriendsViewState(
    val accountId: String? = null
)
