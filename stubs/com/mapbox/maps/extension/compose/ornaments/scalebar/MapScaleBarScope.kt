/*
 * Stand-in for the Mapbox Maps SDK v11 Compose extension (not served here): the scope of a
 * MapboxMap's scale bar slot. The plain map has no scale bar of its own.
 */
package com.mapbox.maps.extension.compose.ornaments.scalebar

class MapScaleBarScope internal constructor()
