/*
 * Places a photo ID can be uploaded from, each paired with its analytics label.
 */
package com.module.analytic.analytics

enum class PhotoIDUploadSource(val analyticsKey: String) {
    CHECKOUT("Checkout"), ACCOUNT("Your Account")
}
