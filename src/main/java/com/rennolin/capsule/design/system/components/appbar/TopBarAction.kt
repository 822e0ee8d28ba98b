/*
 * Bundles an icon resource id with the callback for a top bar action.
 */
package com.rennolin.capsule.design.system.components.appbar

data class TopBarAction(
    val iconRes: Int,
    val onClick: () -> Unit
)
