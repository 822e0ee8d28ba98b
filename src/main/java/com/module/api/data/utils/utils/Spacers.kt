/*
 * Composable shortcuts that emit an empty Spacer with only a fixed height or only a fixed width,
 * for gaps between items.
 */
package com.module.api.data.utils.utils

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun VerticalSpacer(height: Dp) = Spacer(modifier = Modifier.height(height))
@Composable
fun HorizontalSpacer(width: Dp) = Spacer(modifier = Modifier.width(width))
