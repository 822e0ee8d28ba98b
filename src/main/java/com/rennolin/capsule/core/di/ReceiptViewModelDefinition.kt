/*
 * Builds a ReceiptViewModel for Koin; its single String injection parameter is passed through as
 * the order ID.
 */
package com.rennolin.capsule.core.di

import com.rennolin.capsule.ui.receipt.ReceiptViewModel
import org.koin.core.definition.Definition

internal val ReceiptViewModelDefinition: Definition<ReceiptViewModel> = { (uri: String) ->
    ReceiptViewModel(
        receiptRepository = get(),
        orderID = uri,
        errorReporter = get(),
    )
}
