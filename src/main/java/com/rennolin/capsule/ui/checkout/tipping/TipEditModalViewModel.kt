/*
 * Holds the tip-editing dialog's state as Compose state: the tip text shown and an input error.
 * setInitialTipAmount sets the starting text and logs a view event. updateTipAmount replaces the
 * text on each edit and sets the error. reportTipEditEvent logs the starting text against the
 * current one, and only setInitialTipAmount sets that starting text.
 */
package com.rennolin.capsule.ui.checkout.tipping

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.module.analytic.analytics.CheckoutAnalyticsTracker
import com.module.api.data.Preferences
import com.module.api.data.utils.utils.getValidatedNumber

import java.text.DecimalFormat
import kotlin.math.absoluteValue

class TipEditModalViewModel(
    private val preferences: Preferences,
    private val checkoutAnalyticsTracker: CheckoutAnalyticsTracker
) : ViewModel() {
    /**
     * The error for the latest input; NONE means no error.
     */
    enum class InputError {
        NONE,
        MAX_AMOUNT_EXCEEDED,
        INVALID_INPUT
    }

    companion object {
        const val MAX_TIP_AMOUNT = 99999
    }

    val errorState: MutableState<InputError> = mutableStateOf(InputError.NONE)

    val tipAmountFormatted: MutableState<String> = mutableStateOf("0")

    /**
     * Starting text, sent with both analytics events.
     */
    private var initialTipAmount: String = ""

    /**
     * Text that doesn't parse as a number gives 0, and the sign is dropped, so "-12" returns 12f.
     */
    fun getTipAmount(): Float {
        return try {
            tipAmountFormatted.value.toFloat()
        } catch (e: NumberFormatException) {
            0f
        }.absoluteValue
    }

    fun setInitialTipAmount(tipAmount: Float) {
        errorState.value = InputError.NONE
        // A zero tip starts as blank text; any other tip gets two decimals, so 3.5f becomes
        // "3.50".
        var formattedTip = if (tipAmount == 0.0f) "" else DecimalFormat("0.00").format(tipAmount)
        formattedTip = formattedTip.getValidatedNumber()
        initialTipAmount = formattedTip
        tipAmountFormatted.value = formattedTip
        reportViewTipEvent()
    }

    private fun reportViewTipEvent() {
        checkoutAnalyticsTracker.trackViewedTip(initialTipAmount)
    }

    fun reportTipEditEvent() {
        checkoutAnalyticsTracker.trackUpdatedTip(initialTipAmount, tipAmountFormatted.value)
    }

    fun updateTipAmount(value: String) {
        try {
            // If the validated text doesn't parse, the tip falls back to 0 rather than raising an
            // error.
            val tipFloat: Float = value.getValidatedNumber().toFloatOrNull() ?: 0f
            // The displayed tip keeps whole units only
            tipAmountFormatted.value = tipFloat.toInt().toString()
            // The cap is checked on the float before truncation, so 99999.5 is flagged even though
            // the text shows "99999".
            errorState.value = if (tipFloat > MAX_TIP_AMOUNT) {
                InputError.MAX_AMOUNT_EXCEEDED
            } else if (!tipAmountFormatted.value.isValidNumberGreaterOrEqualZero()) {
                InputError.INVALID_INPUT
            } else {
                InputError.NONE
            }
        } catch (e: NumberFormatException) {
            errorState.value = InputError.INVALID_INPUT
        } catch (e: ClassCastException) {
            errorState.value = InputError.INVALID_INPUT
        }
    }

    private fun String.isValidNumberGreaterOrEqualZero(): Boolean {
        // Blank text counts as 0 and passes, while a negative value such as "-5" fails and yields
        // INVALID_INPUT.
        val string = this.ifBlank { "0" }
        val number = string.toFloatOrNull()

        return number != null && number >= 0
    }
}
