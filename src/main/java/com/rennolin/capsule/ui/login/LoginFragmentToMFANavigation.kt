/*
 * Wraps MFACodeFragmentArgs as NavDirections for the MFA confirmation action; its Bundle is built
 * once in init, and every read returns that instance.
 */
package com.rennolin.capsule.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.rennolin.capsule.R
import com.rennolin.capsule.ui.mfa.code.MFACodeFragmentArgs

class LoginFragmentToMFANavigation (val params: MFACodeFragmentArgs) : NavDirections {
    override val actionId: Int = R.id.navigate_to_mfa_confirmation
    override val arguments: Bundle

    init {
        arguments = params.toBundle()
    }
}
