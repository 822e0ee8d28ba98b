/*
 * Immutable snapshot of the create-account form: entered values, a nullable error message per
 * field, an optional screen-level error and a loading flag, from which getters derive what the
 * screen shows.
 */
package com.rennolin.capsule.ui.onboarding.createaccount

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.api.data.utils.utils.UIText
import com.module.core.models.Gender

data class CreateAccountViewState(
    val showLoading: Boolean = false,
    val firstName: String = "",
    val lastName: String = "",
    val dateOfBirth: String = "",
    val mobileNumber: String = "",
    val password: String = "",
    val selectedGender: Gender? = null,
    val firstNameErrorMessage: UIText? = null,
    val lastNameErrorMessage: UIText? = null,
    val dateOfBirthErrorMessage: UIText? = null,
    val mobileNumberErrorMessage: UIText? = null,
    val passwordErrorMessage: UIText? = null,
    val genderErrorMessage: UIText? = null,
    val errorDisplayModel: ErrorDisplayModel? = null
) {
    val showError get() = errorDisplayModel != null

    /**
     * Both gender flags are false while selectedGender is null, so neither option appears chosen.
     */
    val isMaleSelected: Boolean get() = selectedGender == Gender.MALE
    val isFemaleSelected: Boolean get() = selectedGender == Gender.FEMALE

    /**
     * Only loading disables submit; field error messages do not.
     */
    val submitButtonEnabled: Boolean get() = !showLoading
}
