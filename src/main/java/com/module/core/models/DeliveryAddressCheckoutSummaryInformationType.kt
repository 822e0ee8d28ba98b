/*
 * Turns an optional delivery address into the address row of a checkout summary, with a pin icon,
 * a title that changes when the field is required, a subtitle, and notes. With no address, the
 * subtitle falls back to a default string resource and the notes stay null.
 */
package com.module.core.models

import android.content.res.Resources

fun checkoutSummaryFromDeliveryAddress(
    deliveryAddress: DeliveryAddress?,
    resources: Resources,
    showFieldRequired: Boolean
): CheckoutSummaryInformationType {

    val iconResId = R.drawable.ic_pin_drop

    // showFieldRequired switches the title to the missing-address string and is also passed
    // through to the summary.
    val title = if (showFieldRequired) {
        resources.getString(R.string.missing_address)
    } else {
        resources.getString(R.string.address)
    }

    val subtitle = if (deliveryAddress != null) {
        buildSubtitle(deliveryAddress)
    } else {
        resources.getString(R.string.default_address_subtitle)
    }

    val notes = deliveryAddress?.let { buildNotes(deliveryAddress, resources) }

    return CheckoutSummaryInformationType(
        iconResId, title, subtitle, notes, showFieldRequired = showFieldRequired
    )
}

private fun buildSubtitle(deliveryAddress: DeliveryAddress): String {
    // listOfNotNull drops a null addressTwo, so the subtitle has three lines or two, with no blank
    // line.
    return listOfNotNull(
        deliveryAddress.address,
        deliveryAddress.addressTwo,
        "${deliveryAddress.city}, ${deliveryAddress.state} ${deliveryAddress.zipCode}"
    ).joinToString(separator = "\n")
}

private fun buildNotes(
    deliveryAddress: DeliveryAddress,
    resources: Resources
): String {
    // The doorman line comes first, then the instructions; when there is neither, the result is an
    // empty string, not null.
    return listOfNotNull(
        if (deliveryAddress.isDoorman) {
            resources.getString(R.string.leave_with_doorman)
        } else {
            null
        },
        deliveryAddress.instructions
    ).joinToString(separator = "\n")
}
