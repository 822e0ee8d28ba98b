package com.rennolin.capsule.ui.onboarding.emailcollection

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.api.data.utils.utils.UIText

data class EmailCollectionViewState(
    val email: String = "",
    val showLoading: Boolean = false,

    /** The error to show for the email, shown when not null */
    val emailErrorMessageRes: UIText? = null,
    /** The error message links */
    val emailErrorMessageLinks: Map<Int, () -> Unit>? = null,

    val errorDisplayModel: ErrorDisplayModel? = null,
) {
    val showError: Boolean
        get() = errorDisplayModel != null

    val showEmailError: Boolean
        get() = emailErrorMessageRes != null

    /**
     * Continue is disabled only while loading; an email error alone never disables it.
     */
    val continueButtonEnabled: Boolean
        get() = !showLoading
}
