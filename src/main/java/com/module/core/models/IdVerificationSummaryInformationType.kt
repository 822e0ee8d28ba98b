package com.module.core.models

import android.content.res.Resources

/**
 * The "missing" title shows when the field is required, as on the other rows. The subtitle depends
 * on showIdUploaded alone.
 */
fun checkoutSummaryFromIdVerification(
    resources: Resources,
    showFieldRequired: Boolean,
    showIdUploaded: Boolean,
): CheckoutSummaryInformationType = CheckoutSummaryInformationType(
    imageResource = R.drawable.ic_photo,
    title = resources.getString(
        if (showFieldRequired) R.string.missing_photo_id
        else R.string.photo_id
    ),
    subtitle = resources.getString(
        if (showIdUploaded) R.string.photo_id_under_review
        else R.string.add_photo_id
    ),
    showFieldRequired = showFieldRequired,
)
