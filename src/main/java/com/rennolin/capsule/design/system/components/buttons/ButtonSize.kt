package com.rennolin.capsule.design.system.components.buttons

/**
 * Size options for buttons.
 */
enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE
}
