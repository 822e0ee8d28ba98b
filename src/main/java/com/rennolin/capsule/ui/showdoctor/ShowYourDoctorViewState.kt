/*
 * Immutable screen state that starts out loading and derives its display flags from its fields.
 */
package com.rennolin.capsule.ui.showdoctor

import com.rennolin.capsule.ui.error.ErrorDisplayModel
import com.module.bff.util.CredentialsValidator
import com.module.core.models.Facility

data class ShowYourDoctorViewState(
    val isLoading: Boolean = true,
    val facility: Facility? = null,
    val errorState: ErrorDisplayModel? = null
){
    val showContent = !isLoading && errorState == null
    /**
     * False when the facility or its fax is null; otherwise the validator's phone check decides.
     */
    val showFax = facility?.fax?.let {
        CredentialsValidator.isValidPhoneNumber(it)
    } ?: false
}
