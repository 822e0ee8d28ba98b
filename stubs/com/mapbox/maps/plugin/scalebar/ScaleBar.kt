/*
 * Stand-in for the Mapbox Maps SDK v11 scale bar plugin (not served here): its setting only; the
 * plain map draws no scale bar.
 */
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled: Boolean = true
}

val MapView.scalebar: ScaleBarPlugin
    get() = plugin(ScaleBarPlugin::class.java) { ScaleBarPlugin() }
