/*
 * Pairs each card brand constant with its display name.
 */
package com.module.core.models

enum class CreditCardBrand(val brandName: String) {
    AmericanExpress("American Express"),
    Visa("Visa"),
    /**
     * The display name is written MasterCard, with a capital C.
     */
    Mastercard("MasterCard"),
    Discover("Discover")
}
