/*
 * Per-field validation errors for the name and birthdate; null means no error.
 */
package com.rennolin.capsule.ui.family

data class AddFamilyMemberErrorState(
    val firstNameError: Int? = null,
    val lastNameError: Int? = null,
    val birthdateError: Int? = null,
)
