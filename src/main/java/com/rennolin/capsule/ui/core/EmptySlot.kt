package com.rennolin.capsule.ui.core

import androidx.compose.runtime.Composable

/**
 * Composable slot lambda that emits nothing, for callers needing no content.
 */
val EmptySlot: @Composable () -> Unit = {}
