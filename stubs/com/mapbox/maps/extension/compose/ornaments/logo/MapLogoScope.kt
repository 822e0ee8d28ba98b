/*
 * Stand-in for the Mapbox Maps SDK v11 Compose extension (not served here): the scope of a
 * MapboxMap's logo slot, whose Logo writes the word "mapbox" at the given corner of the map.
 */
package com.mapbox.maps.extension.compose.ornaments.logo

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MapLogoScope internal constructor(private val boxScope: BoxScope) {
    @Composable
    fun Logo(modifier: Modifier = Modifier, alignment: Alignment = Alignment.BottomStart) {
        with(boxScope) { BasicText("mapbox", modifier.align(alignment).padding(4.dp)) }
    }
}
