/*
 * Holds one account row; each show flag is true exactly when its phone or email value is non-null.
 */
package com.rennolin.capsule.ui.accountinfo

data class AccountInfoListItemDisplayModel(
        val patientId: String,
        val fullName: String,
        val birthDate: String,
        val phoneNumber: String?,
        val email: String?,
) {
    val showPhoneNumber: Boolean
        get() = phoneNumber != null

    val showEmail: Boolean
        get() = email != null
}
