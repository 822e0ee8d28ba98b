/*
 * Derives display values from each ForgotPasswordViewState, so the screen reads one flat set of
 * properties instead of branching on the state type. Each getter is an exhaustive when, so adding
 * a subclass stops compilation until every getter handles it. Only Active exposes the email input,
 * the error banner and the field error; the other two states return fixed texts or null. Loading
 * follows isSubmitting except in Completed, which reports false.
 */
@file:JvmName("ForgotPasswordViewStateKt")

package com.rennolin.capsule.ui.forgotpassword

import com.rennolin.capsule.R
import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.api.data.utils.utils.UIText

internal val ForgotPasswordViewState.showEmailInput: Boolean
    get() = when (this) {
        is ForgotPasswordViewState.ResetRequired -> false
        is ForgotPasswordViewState.Active -> true
        is ForgotPasswordViewState.Completed -> false
    }

internal val ForgotPasswordViewState.titleText: UIText
    get() = when (this) {
        is ForgotPasswordViewState.ResetRequired -> UIText.ResourceText(R.string.password_reset_required_title)
        is ForgotPasswordViewState.Active -> UIText.ResourceText(R.string.forgot_password_input_title)
        is ForgotPasswordViewState.Completed -> UIText.ResourceText(R.string.forgot_password_completed_title)
    }

/**
 * Active has no subtitle, so the input form shows only its title.
 */
internal val ForgotPasswordViewState.subtitle: UIText?
    get() = when (this) {
        is ForgotPasswordViewState.ResetRequired -> UIText.ResourceText(R.string.password_reset_required_subtitle)
        is ForgotPasswordViewState.Completed -> UIText.ResourceText(R.string.forgot_password_completed_subtitle)
        is ForgotPasswordViewState.Active -> null
    }

internal val ForgotPasswordViewState.buttonText: UIText
    get() = when (this) {
        is ForgotPasswordViewState.ResetRequired -> UIText.ResourceText(R.string.continue_button)
        is ForgotPasswordViewState.Active -> UIText.ResourceText(R.string.reset_password)
        is ForgotPasswordViewState.Completed -> UIText.ResourceText(R.string.ok)
    }

/**
 * Completed has no submit flag, so it cannot show a spinner.
 */
internal val ForgotPasswordViewState.showLoading: Boolean
    get() = when (this) {
        is ForgotPasswordViewState.ResetRequired -> isSubmitting
        is ForgotPasswordViewState.Active -> isSubmitting
        is ForgotPasswordViewState.Completed -> false
    }

/**
 * In the Active branch the smart cast makes showError resolve to the data class property, because
 * member properties win over extensions, so the getter does not call itself. The same holds for
 * errorDisplayModel and emailErrorText below.
 */
internal val ForgotPasswordViewState.showError: Boolean
    get() = when (this) {
        is ForgotPasswordViewState.ResetRequired -> false
        is ForgotPasswordViewState.Active -> showError
        is ForgotPasswordViewState.Completed -> false
    }

internal val ForgotPasswordViewState.errorDisplayModel: ErrorDisplayModel?
    get() = when (this) {
        is ForgotPasswordViewState.ResetRequired -> null
        is ForgotPasswordViewState.Active -> errorDisplayModel
        is ForgotPasswordViewState.Completed -> null
    }

internal val ForgotPasswordViewState.emailErrorText: UIText?
    get() = when (this) {
        is ForgotPasswordViewState.ResetRequired -> null
        is ForgotPasswordViewState.Active -> emailErrorText
        is ForgotPasswordViewState.Completed -> null
    }
