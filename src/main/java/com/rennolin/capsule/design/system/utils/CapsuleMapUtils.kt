package com.rennolin.capsule.design.system.utils

object CapsuleMapUtils {
    const val MAP_STYLE = "mapbox://styles/example-account/MAP_STYLE_ID_PLACEHOLDER"
}
