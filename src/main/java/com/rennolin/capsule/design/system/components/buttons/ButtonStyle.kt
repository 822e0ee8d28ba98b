package com.rennolin.capsule.design.system.components.buttons

/**
 * The two button variants; internal to this module, like ButtonSize.
 */
internal enum class ButtonStyle {
    PRIMARY,
    OUTLINED
}
