package com.rennolin.capsule.ui.mfa.code

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The result the code screen leaves under MFACodeFragment.CONFIRM_LOGIN_REQUEST.
 */
data class MFACodeResult(val isLoginConfirmed: Boolean) {
    fun toBundle(): Bundle = bundleOf(IS_LOGIN_CONFIRMED to isLoginConfirmed)

    companion object {
        const val IS_LOGIN_CONFIRMED = "isLoginConfirmed"
    }
}
