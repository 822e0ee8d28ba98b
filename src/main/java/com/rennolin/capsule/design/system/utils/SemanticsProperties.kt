/*
 * Declares two custom semantics keys, one holding a Color and one a String, each with a delegated
 * property that sets and reads it on any SemanticsPropertyReceiver.
 */
package com.rennolin.capsule.design.system.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

var BackgroundColor = SemanticsPropertyKey<Color>("BackgroundColor")
var SemanticsPropertyReceiver.backgroundColor by BackgroundColor

var ImagePath = SemanticsPropertyKey<String>("ImagePath")
var SemanticsPropertyReceiver.imagePath by ImagePath
