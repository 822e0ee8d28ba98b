package com.rennolin.capsule.ui.otc.v2.shared.main.content.item

/**
 * Enum class representing the type of action for a quantity button click.
 * It allows distinguishing between increasing (ADD) and decreasing (REMOVE) the quantity of an item.
 */
enum class QuantityButtonType {
    /**
     * Represents the action of adding (increasing) the quantity of an item.
     */
    ADD,
    /**
     * Represents the action of removing (decreasing) the quantity of an item.
     */
    REMOVE
}
