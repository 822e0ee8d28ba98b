package com.rennolin.capsule.design.system.components.buttons

/**
 * Size options for buttons; being internal, only this module can use them.
 */
internal enum class ButtonSize {
    SMALL,
    MEDIUM,
    LARGE
}
