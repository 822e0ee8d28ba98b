/*
 * Kinds of delivery window, parcelled by constant name inside DeliveryWindow.
 */
package com.module.core.models

enum class DeliveryWindowCategory {
    REGULAR, ALL_DAY
}
