/*
 * Keeps a login credential encrypted behind a strong biometric check and restores it later. On
 * enrollment, showEnableBiometricsPrompt asks the user, then showBiometricPromptForEncryption gets
 * an encryption cipher from CryptographyManager, has BiometricPrompt unlock it, serializes the
 * credential to JSON with Moshi, encrypts it and persists the ciphertext. Decryption reads the
 * stored ciphertext, builds a cipher from its initialization vector, and after authentication
 * decrypts and parses the credential back. All steps share the single key name in the companion
 * object.
 */
package com.rennolin.capsule.interactors

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.rennolin.capsule.R
import com.rennolin.capsule.core.crypto.Credential
import com.rennolin.capsule.core.crypto.CredentialJsonAdapter
import com.rennolin.capsule.core.crypto.CryptographyManager
import com.rennolin.capsule.domain.main.usecases.BiometricsUseCase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.moshi.Moshi
import java.util.concurrent.Executor
import javax.crypto.Cipher

class BiometricsUseCaseImpl(
    private val cryptographyManager: CryptographyManager
) : BiometricsUseCase {

    companion object {
        /**
         * Names both the cipher key and the stored ciphertext, so encryption, decryption and
         * clearing must all pass this same value.
         */
        private const val biometricEncryptionKey = "biometricEncryptionKey"

        private val adapter = CredentialJsonAdapter(Moshi.Builder().build())

        /**
         * BiometricPrompt requires negative button text when device credentials are not an allowed
         * authenticator, hence the Cancel button on both prompts.
         */
        private val loginPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Sign In Required")
            .setSubtitle("")
            .setNegativeButtonText("Cancel")
            .build()

        private val enrollPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Sign In Required")
            .setSubtitle("")
            .setNegativeButtonText("Cancel")
            .build()
    }

    /**
     * Only BIOMETRIC_STRONG is checked, because only strong biometrics can unlock a CryptoObject
     * like the ones these prompts pass.
     */
    override fun isBiometricAvailable(context: Context) = BiometricManager.from(context).canAuthenticate(
        BIOMETRIC_STRONG
    ) == BiometricManager.BIOMETRIC_SUCCESS

    override fun isCredentialAvailable() = getEncryptedCredentials() != null

    private fun createBiometricPrompt(
        owner: Fragment,
        executor: Executor,
        resultHandler: (BiometricPrompt.AuthenticationResult) -> Unit,
        errorHandler: (errorCode: Int?, errString: CharSequence?) -> Unit
    ): BiometricPrompt {
        // Callbacks run on the given executor; callers pass the main executor, so handlers run on
        // the UI thread.
        return BiometricPrompt(owner, executor,
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // User cancellation and the negative button also arrive here as error codes,
                    // so every abort reaches errorHandler.
                    errorHandler(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    resultHandler(result)
                }

                // A rejected attempt leaves the prompt open for another try, so only the final
                // error or success reaches the handlers.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                }
            })
    }

    private fun showBiometricPromptForEncryption(
        owner: Fragment,
        credential: Credential,
        resultHandler: (Boolean) -> Unit
    ) {
        val cipher = cryptographyManager
            .getInitializedCipherForEncryption(biometricEncryptionKey)

        // Without a cipher no prompt is shown and failure is reported at once.
        if (cipher == null) {
            resultHandler(false)
            return
        }

        // A fragment with no context cannot host the prompt, so the elvis branch reports false.
        owner.context?.let { context ->
            val executor = ContextCompat.getMainExecutor(context)

            val promptHandlers = createBiometricPrompt(
                owner,
                executor,
                { result ->
                    result.cryptoObject?.cipher?.also { cipher ->
                        encryptCredentials(credential, cipher)
                    }
                    resultHandler(true)
                },
                { _, _ -> resultHandler(false) }
            )

            promptHandlers.authenticate(
                enrollPromptInfo,
                BiometricPrompt.CryptoObject(cipher)
            )
        } ?: resultHandler(false)
    }

    /**
     * The credential becomes JSON, then ciphertext, which is stored under the shared key name for
     * later decryption.
     */
    private fun encryptCredentials(credential: Credential, cipher: Cipher) {
        val json = adapter.toJson(credential)
        val encryptedData = cryptographyManager.encryptData(json, cipher)
        cryptographyManager.persistCiphertextWrapper(encryptedData, biometricEncryptionKey)
    }

    private fun getEncryptedCredentials() = cryptographyManager
        .getCiphertext(biometricEncryptionKey)

    override fun clearCredentials() {
        cryptographyManager.persistCiphertextWrapper(null, biometricEncryptionKey)
    }

    override fun showBiometricPromptForDecryption(
        owner: Fragment,
        onCredentialDecrypted: (Credential?) -> Unit,
        onCredentialFailed: () -> Unit
    ) {
        // With no stored ciphertext this returns silently, and neither callback is invoked.
        val encryptedCredentials = getEncryptedCredentials() ?: return
        val cipher = cryptographyManager
            .getInitializedCipherForDecryption(biometricEncryptionKey, encryptedCredentials.initializationVector)

        // A missing cipher also returns without calling either callback.
        if (cipher == null) return
        // requireContext throws if the fragment is detached, unlike the encryption path, which
        // reports false instead.
        val executor = ContextCompat.getMainExecutor(owner.requireContext())

        createBiometricPrompt(
            owner,
            executor,
            { result ->
                result.cryptoObject?.cipher?.also { cipher ->
                    val decryptedJsonPayload = cryptographyManager
                        .decryptData(encryptedCredentials.ciphertext, cipher)

                    // A null decrypt result or a null parse result ends in onCredentialFailed; a
                    // parsed credential goes to onCredentialDecrypted, and also returns it, so the
                    // failure branch is skipped.
                    decryptedJsonPayload?.let { payload ->
                        adapter.fromJson(payload)
                    }?.also(onCredentialDecrypted)
                        ?: onCredentialFailed()
                } ?: onCredentialFailed()
            },
            { _, _ -> onCredentialFailed() }
        ).authenticate(
            loginPromptInfo,
            BiometricPrompt.CryptoObject(cipher)
        )
    }

    override fun showEnableBiometricsPrompt(
        owner: Fragment,
        credential: Credential,
        onComplete: () -> Unit
    ) {
        // Cancel completes at once; OK starts enrollment and completes only once the prompt
        // reports back.
        MaterialAlertDialogBuilder(owner.requireContext(), R.style.AlertDialogTheme)
            .setTitle(R.string.turn_on_biometrics_title)
            .setMessage(R.string.turn_on_biometrics_message)
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                onComplete()
                dialog.dismiss()
            }
            .setPositiveButton(R.string.ok) { dialog, _ ->
                showBiometricPromptForEncryption(owner, credential) {
                    // The success flag is ignored, so onComplete runs whether or not the
                    // credential was stored.
                    onComplete()
                }

                dialog.dismiss()
            }
            .show()
    }
}
