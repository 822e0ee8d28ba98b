/*
 * Stand-in for the Mapbox Maps SDK v11 Compose extension (not served here): the style slot of a
 * MapboxMap. The plain map draws every style alike, so these only name the style.
 */
package com.mapbox.maps.extension.compose.style

import androidx.compose.runtime.Composable
import com.mapbox.maps.Style

@Suppress("UNUSED_PARAMETER")
@Composable
fun MapStyle(style: String) = Unit

@Composable
fun MapboxStandardStyle() = MapStyle(Style.STANDARD)
