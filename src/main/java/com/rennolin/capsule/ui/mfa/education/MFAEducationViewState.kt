/*
 * Holds the pending navigation; directions stays null until a destination is chosen.
 */
package com.rennolin.capsule.ui.mfa.education

import androidx.navigation.NavDirections

data class MFAEducationViewState(
    val directions: NavDirections? = null
)
