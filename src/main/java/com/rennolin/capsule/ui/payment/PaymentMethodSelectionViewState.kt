/*
 * Holds a snapshot that the selection screen renders. The ViewModel changes it only through copy,
 * and when a copy is made, every field not named in it keeps its earlier value.
 */
package com.rennolin.capsule.ui.payment

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.core.models.CreditCard

data class PaymentMethodSelectionViewState(
    val showProgressBar: Boolean = false,
    val showContent: Boolean = false,
    val showErrorMessage: Boolean = false,
    val creditCards: List<CreditCard> = emptyList(),
    val errorDisplayModel: ErrorDisplayModel
)
