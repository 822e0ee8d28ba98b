/*
 * Immutable state for the cart details screen, with every price kept as a string ready to show.
 */
package com.rennolin.capsule.ui.cartdetails

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.rennolin.capsule.ui.patient.PatientDisplayModel

/**
 * Tip and credits may be null; error, progress and dismissal default to an idle screen.
 */
data class CartDetailsViewState(
    val patientItemsMap: Map<PatientDisplayModel, List<CartDetailsListItemDisplayModel>>,
    val essentialItems: List<CartDetailsListItemDisplayModel>,
    val total: String,
    val tip: String?,
    val subtotal: String,
    val tax: String,
    val creditsApplied: String?,
    val errorDisplayModel: ErrorDisplayModel? = null,
    val showProgressBar: Boolean = false,
    val shouldDismissView: Boolean = false
)
