package com.rennolin.capsule.ui.mfa.code

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the code screen needs from the sign-in that asked for MFA: where the code was sent, the
 * credentials to sign in again with on resend, and the delivery channel (e.g. SMS).
 */
@Parcelize
data class MFACodeFragmentParams(
    val destination: String,
    val email: String,
    val password: String,
    val channel: String,
) : Parcelable
