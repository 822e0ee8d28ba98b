/*
 * Converts a list of BFF cart items to core cart items and throws on the first item that lacks a
 * required field.
 */
@file:JvmName("BFFOTCCartItemKt")

package com.module.bff.models

import com.module.core.models.otc.OTCCartItem

fun List<BFFOTCCartItem>.toOTCCartItems(): List<OTCCartItem> {
    return this.map {
        it.toOTCCartItem()
    }
}
