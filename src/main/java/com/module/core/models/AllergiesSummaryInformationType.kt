package com.module.core.models

import android.content.res.Resources

/**
 * Builds the checkout medical-history row. When the field is required, the title reads as missing
 * and the edit field shows.
 */
fun checkoutSummaryFromPatientMedicalHistory(
    resources: Resources,
    showFieldRequired: Boolean,
    wasUpdated: Boolean
): CheckoutSummaryInformationType = CheckoutSummaryInformationType(
    iconResId = R.drawable.ic_clipboard,
    titleString = resources.getString(
        when (showFieldRequired) {
            true -> R.string.missing_medical_history
            false -> R.string.medical_history
        }
    ),
    subtitleString = resources.getString(
        if (wasUpdated) R.string.updated_medical_history else R.string.update_medical_history
    ),
    showEditText = showFieldRequired,
)
