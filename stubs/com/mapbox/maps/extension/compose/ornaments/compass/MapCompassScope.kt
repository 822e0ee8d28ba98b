/*
 * Stand-in for the Mapbox Maps SDK v11 Compose extension (not served here): the scope of a
 * MapboxMap's compass slot. The plain map has no compass of its own.
 */
package com.mapbox.maps.extension.compose.ornaments.compass

class MapCompassScope internal constructor()
