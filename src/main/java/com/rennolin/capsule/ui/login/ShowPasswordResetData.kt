/*
 * Carries an optional email and whether password reset is shown, hidden by default.
 */
package com.rennolin.capsule.ui.login

data class ShowPasswordResetData(
    val email: String?,
    val show: Boolean = false)
