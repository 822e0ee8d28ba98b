/*
 * Maps a Boolean onto ConstrainScope visibility: false sets Gone rather than Invisible, and only
 * Visible reads back as true.
 */
package com.rennolin.capsule.design.system.utils

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility

var ConstrainScope.isVisible: Boolean
    get() = this.visibility == Visibility.Visible
    set(value) {
        visibility = if (value) Visibility.Visible else Visibility.Gone
    }
