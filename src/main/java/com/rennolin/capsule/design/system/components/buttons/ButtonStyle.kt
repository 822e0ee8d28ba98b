package com.rennolin.capsule.design.system.components.buttons

/**
 * The two button variants.
 */
enum class ButtonStyle {
    PRIMARY,
    OUTLINED
}
