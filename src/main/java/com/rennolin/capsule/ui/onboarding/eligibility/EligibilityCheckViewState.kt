/*
 * Holds the zip-code screen's input, messages, loading flag and error as one immutable value; its
 * two flags are computed from these fields.
 */
package com.rennolin.capsule.ui.onboarding.eligibility

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.api.data.utils.utils.UIText

data class EligibilityCheckViewState(
    val showLoading: Boolean = false,
    val zipCode: String = "",
    val zipCodeError: UIText? = null,
    val helperText: UIText? = null,
    val trailingIconRes: Int? = null,
    val eligibilityState: EligibilityState = EligibilityState.UNKNOWN,
    val errorDisplayModel: ErrorDisplayModel? = null,
) {
    val showError: Boolean
        get() = errorDisplayModel != null

    /**
     * Only loading disables it; zipCodeError does not.
     */
    val continueButtonEnabled: Boolean
        get() = !showLoading
}
