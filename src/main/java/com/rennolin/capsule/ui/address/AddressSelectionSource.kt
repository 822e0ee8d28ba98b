/*
 * Identifies which screen opened address selection: checkout, menu or account.
 */
package com.rennolin.capsule.ui.address

enum class AddressSelectionSource {
    CHECKOUT, MENU, ACCOUNT
}
