/*
 * Formatting helpers for prescription rows: a combined dosage/quantity string for active and
 * archived prescriptions, a currency price string, and the add-to-bag button label.
 */
@file:JvmName("ActivePrescriptionDisplayModelKt")

package com.rennolin.capsule.ui.prescriptions

import com.rennolin.capsule.R
import com.module.api.data.utils.utils.UIText
import com.module.bff.util.CurrencyUtils
import com.module.core.models.prescriptions.ActivePrescription
import com.module.core.models.prescriptions.ArchivedPrescription

fun ActivePrescription.getDosageAndQuantityString(): String? {
    // For example, dosage "10mg" and quantity "30" give "10mg / 30". If either one is null, the
    // result is null.
    return if (dosage != null && quantity != null) {
        "$dosage / $quantity"
    } else {
        null
    }
}

fun ArchivedPrescription.getDosageAndQuantityString(): String? {
    return if (dosage != null && quantity != null) {
        "$dosage / $quantity"
    } else {
        null
    }
}

internal fun ActivePrescription.getPriceAsCurrency(): String? {
    // A missing or unparseable priceInDollars gives null instead of throwing.
    return this.priceInDollars?.toFloatOrNull()?.let {
        CurrencyUtils.convertDollarsToDollarString(it)
    }
}

internal fun getAddToBagButtonUIText(inBag: Boolean): UIText {
    // Shows the in-bag label when the item is already in the bag, otherwise the add label.
    return UIText.ResourceText(if (inBag) R.string.in_bag else R.string.add_to_bag)
}
