/*
 * Turns a checkout cart into the first cart details state, mapping each item to its list display
 * model.
 */
package com.rennolin.capsule.ui.cartdetails

import com.rennolin.capsule.ui.patient.PatientDisplayModel
import com.module.core.models.cart.CheckoutCart

fun CheckoutCart.toCartDetailsViewState(): CartDetailsViewState {
    // associate keeps only the last list when two entries give equal patient keys, so those items
    // are replaced, not merged.
    val patientItemMap = this.prescriptionCartItems.associate { cartPatientItem ->
        PatientDisplayModel.fromPatient(cartPatientItem.patient) to cartPatientItem.items.map { it.toCartDetailsListItemDisplayModel() }
    }
    val essentialItems = this.otcCartItems.map { it.toCartDetailsListItemDisplayModel() }

    // The error, progress and dismissal fields keep their defaults.
    return CartDetailsViewState(
        patientItemMap,
        essentialItems,
        total = this.totalPrice,
        subtotal = this.subtotalPrice,
        tax = this.taxPrice,
        creditsApplied = this.creditsAppliedPrice,
        tip = this.tipInDollars
    )
}
