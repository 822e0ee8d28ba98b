package com.module.core.models

import android.content.res.Resources

/**
 * Builds the checkout medical-history row. When the field is required, the title reads as missing
 * and the row shows its error state.
 */
fun checkoutSummaryFromPatientMedicalHistory(
    resources: Resources,
    showFieldRequired: Boolean,
    wasUpdated: Boolean
): CheckoutSummaryInformationType = CheckoutSummaryInformationType(
    imageResource = R.drawable.ic_clipboard,
    title = resources.getString(
        when (showFieldRequired) {
            true -> R.string.missing_medical_history
            false -> R.string.medical_history
        }
    ),
    subtitle = resources.getString(
        if (wasUpdated) R.string.updated_medical_history else R.string.update_medical_history
    ),
    showFieldRequired = showFieldRequired,
)
