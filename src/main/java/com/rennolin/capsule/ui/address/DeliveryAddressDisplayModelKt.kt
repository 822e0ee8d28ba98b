/*
 * Extension helpers that format a DeliveryAddress into multi-line text and an optional doorman
 * note for the display model.
 */
@file:JvmName("DeliveryAddressDisplayModelKt")

package com.rennolin.capsule.ui.address

import android.content.res.Resources
import com.rennolin.capsule.R
import com.module.core.models.DeliveryAddress

fun DeliveryAddress.buildAddressText(): String {
    return listOfNotNull(
        address,
        addressTwo,
        if(city.isEmpty()) "$state $zipCode" else "$city, $state $zipCode"
    ).joinToString("\n")
        .trimIndent()
}

internal fun DeliveryAddress.getDoormanText(resources: Resources): String? {
    return if (isDoorman) {
        resources.getString(R.string.leave_with_doorman)
    } else {
        null
    }
}
