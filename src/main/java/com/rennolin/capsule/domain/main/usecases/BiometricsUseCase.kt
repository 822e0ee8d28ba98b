/*
 * Declares biometric operations on a Credential: availability checks, a prompt that enables
 * biometrics for one, a prompt that hands one back through callbacks, and clearing.
 */
package com.rennolin.capsule.domain.main.usecases

import android.content.Context
import androidx.fragment.app.Fragment
import com.rennolin.capsule.core.crypto.Credential

interface BiometricsUseCase {
    fun isCredentialAvailable(): Boolean

    fun isBiometricAvailable(context: Context): Boolean

    fun showEnableBiometricsPrompt(
        owner: Fragment,
        credential: Credential,
        onComplete: () -> Unit,
    )

    fun showBiometricPromptForDecryption(
        owner: Fragment,
        onCredentialDecrypted: (Credential?) -> Unit,
        onCredentialFailed: () -> Unit,
    )

    fun clearCredentials()
}
