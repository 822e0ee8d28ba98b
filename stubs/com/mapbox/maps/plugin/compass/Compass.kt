/*
 * Stand-in for the Mapbox Maps SDK v11 compass plugin (not served here): its setting only; the
 * plain map draws no compass.
 */
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin internal constructor() {
    var enabled: Boolean = true
}

val MapView.compass: CompassPlugin
    get() = plugin(CompassPlugin::class.java) { CompassPlugin() }
