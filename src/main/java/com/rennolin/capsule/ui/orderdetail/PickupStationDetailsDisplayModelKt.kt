/*
 * Fixes the JVM class name for this file's top-level function, which joins the delivery address
 * into newline-separated lines and bolds the leading location name.
 */
@file:JvmName("PickupStationDetailsDisplayModelKt")

package com.rennolin.capsule.ui.orderdetail

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.module.core.models.OrderDetail

internal fun OrderDetail.getPickupLocationSpan(): SpannableString {
    // A missing name becomes an empty string, so the span covers 0..0 and nothing is bolded, yet a
    // blank first line still remains.
    val locationName = deliveryAddress.name.orEmpty()
    return listOfNotNull(
        locationName,
        deliveryAddress.address,
        deliveryAddress.addressTwo,
        deliveryAddress.cityStateZip
    ).joinToString(separator = "\n")
        .let(::SpannableString)
        .apply {
            // The location name on the first line is shown in bold
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                locationName.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
}
