/*
 * Models the forgot-password screen in three states: an editable email form with error and submit
 * flags, a reset-required step carrying only the address, and a completed state with no data.
 */
package com.rennolin.capsule.ui.forgotpassword

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.api.data.utils.utils.UIText

internal sealed class ForgotPasswordViewState {
    data class Active(
        val emailAddress: String,
        val showError: Boolean,
        val errorDisplayModel: ErrorDisplayModel,
        val emailErrorText: UIText?,
        val isSubmitting: Boolean
    ) : ForgotPasswordViewState()

    data class ResetRequired(
        val emailAddress: String,
        val isSubmitting: Boolean
    ) : ForgotPasswordViewState()

    object Completed : ForgotPasswordViewState()
}
