/*
 * Stand-in for Stripe's payments-ui-core (no served version has this shape): the controller and
 * config that the kept RawTextFlowCollector reads to turn a field's shown text into its raw value.
 */
package com.stripe.android.ui.core.elements

interface TextFieldController {
    val textFieldConfig: TextFieldConfig
}

interface TextFieldConfig {
    fun convertToRaw(displayName: String): String
}
