package com.stripe.android.ui.core.elements

import kotlinx.coroutines.flow.FlowCollector

/**
 * This [FlowCollector] takes in a [String] value that is the formatted text and emits the raw
 * version of the text, based on the provided [TextFieldController].
 */
class RawTextFlowCollector<T>(
    private val collector: FlowCollector<String>,
    private val controller: TextFieldController
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only String values are supported. Any other T throws ClassCastException here, before
        // anything is emitted downstream.
        val rawValue = controller.textFieldConfig.convertToRaw(value as String)
        collector.emit(rawValue)
    }
}
