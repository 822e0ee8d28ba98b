/*
 * Declares how failures and plain messages are reported, and how an account is attached to, or
 * cleared from, later reports.
 */
package com.module.api.data.report

import com.module.core.models.account.Account

interface ErrorReporter {

    fun setUserInfo(account: Account)

    fun clearUser()

    /**
     * requestName is optional and defaults to null.
     */
    fun reportError(throwable: Throwable, requestName: String? = null)

    fun reportMessage(message: String)

    object Constants {
        const val INVALID_FORCE_CREATE_ADDRESS_RESPONSE = "invalid_force_create_address_response"
        const val CREATING_EMPTY_CART = "attempted_to_create_cart_with_empty_item_list"
        const val CHECKING_OUT_INCOMPLETE_CART = "attempted_to_checkout_incomplete_cart"
        const val INCOMPLETE_COGNITO_SIGN_IN = "incomplete_cognito_sign_in"
    }
}
