/*
 * Stand-in for the Mapbox Maps SDK v11 annotation plugin (not served here): the entry to a map
 * view's annotation managers.
 */
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin internal constructor(internal val mapView: MapView)

val MapView.annotations: AnnotationPlugin
    get() = plugin(AnnotationPlugin::class.java) { AnnotationPlugin(this) }
