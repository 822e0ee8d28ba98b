package com.rennolin.capsule.core.crypto

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresApi
import com.module.api.data.Preferences
import com.squareup.moshi.Moshi
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class CryptographyManagerImpl(
    private val preferences: Preferences
) : CryptographyManager {

    companion object {
        private const val keySize = 256
        /**
         * This is the GCM authentication tag length in bits. Decryption must pass the same value
         * that encryption used.
         */
        private const val tLen = 128 // 16 bytes * 8 bits
        // Name of the Android keystore provider
        private const val androidKeystore = "AndroidKeyStore"
        private const val encryptionBlockMode = KeyProperties.BLOCK_MODE_GCM
        /**
         * GCM handles any input length, so no padding is used. The transformation string is
         * "AES/GCM/NoPadding".
         */
        private const val encryptionPadding = KeyProperties.ENCRYPTION_PADDING_NONE
        private const val encryptionAlgorithm = KeyProperties.KEY_ALGORITHM_AES

        // Shared adapter for storing CiphertextWrapper as JSON
        private val adapter = CiphertextWrapperJsonAdapter(Moshi.Builder().build())

    }

    override fun getInitializedCipherForEncryption(keyName: String): Cipher? {
        // This is one of the important differences between AES and asymmetrical Cryptography algorithms
        // In AES the same key and a Cipher are used for both encryption and decryption
        // Example of Asymmetrical is RSA, which uses public keys for encryption and private keys
        // for decryption.
        return try {
            val cipher = getCipher()
            val secretKey = getOrCreateSecretKey(keyName)
            // No IV is passed, so the cipher picks a fresh one. encryptData reads it back through
            // cipher.iv.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            null
        }
    }

    /* Returns a ready-to-use Cipher object from the SecretKey matching the keyName
       We can use this Cipher object to decrypt values later on.
       The iv is on the CiphertextWrapper as it is used for decryption.
     */
    override fun getInitializedCipherForDecryption(
        keyName: String,
        initializationVector: ByteArray
    ): Cipher? {
        return try {
            val cipher = getCipher()
            val secretKey = getOrCreateSecretKey(keyName)
            // The IV must be the one saved with the ciphertext. With a different IV or tag length,
            // doFinal fails and decryptData returns null.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(tLen, initializationVector))
            cipher
        } catch (e: KeyPermanentlyInvalidatedException) {
            null
        }
    }

    /*  Receive the cipher object which was returned _previously_ by the getInitializedCipherForEncryption()
        method in this object. It will simply pass the plaintext we want to encrypt
        to this object and return the ciphertext together with the cipher's iv.
     */
    override fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper? {
       return try {
            // Both directions use UTF-8, so a string survives the round trip unchanged.
            val ciphertext = cipher.doFinal(plaintext.toByteArray(Charset.forName("UTF-8")))
            // The IV is stored next to the ciphertext because decryption cannot work without it.
            CiphertextWrapper(ciphertext, cipher.iv)
        } catch (e: IllegalBlockSizeException) {
            null
        } catch (e: BadPaddingException) {
            null
        }
    }

    /* Receive the cipher object which was returned _previously_ by the getInitializedCipherForDecryption()
       method in this object. It will simply pass the ciphertext we want to decrypt
       to this object and return the plaintext.
    */
    override fun decryptData(ciphertext: ByteArray, cipher: Cipher): String? {
        return try {
            // If the ciphertext was altered, the tag check throws AEADBadTagException, a
            // BadPaddingException subclass, so this returns null.
            val plaintext = cipher.doFinal(ciphertext)
            String(plaintext, Charset.forName("UTF-8"))
        } catch (e: IllegalBlockSizeException) {
            null
        } catch (e: BadPaddingException) {
            null
        }
    }

    private fun getCipher(): Cipher =
        Cipher.getInstance("$encryptionAlgorithm/$encryptionBlockMode/$encryptionPadding")

    // This method first looks in the Android KeyStore for a key stored under keyName.
    // If it can't find one it generates a new key and returns it. This key stays
    // in the Android KeyStore so there is no need to save it in Shared Preferences.
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        // If Secretkey was previously created for that keyName, then grab and return it.
        val keyStore = KeyStore.getInstance(androidKeystore)
        keyStore.load(null) // Keystore must be loaded before it can be accessed
        // Keys in AndroidKeyStore have no password, so null is passed.
        keyStore.getKey(keyName, null)?.let { return it as SecretKey }

        // if you reach here, then a new SecretKey must be generated for that keyName
        val paramsBuilder = KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
        paramsBuilder.apply {
            setBlockModes(encryptionBlockMode)
            setEncryptionPaddings(encryptionPadding)
            setKeySize(keySize)
            // The key can be used only after the user authenticates, so doFinal fails on a cipher
            // that has not been authenticated.
            setUserAuthenticationRequired(true)
        }

        val keyGenParams = paramsBuilder.build()
        val keyGenerator = KeyGenerator.getInstance(
            encryptionAlgorithm,
            androidKeystore
        )
        keyGenerator.init(keyGenParams)
        return keyGenerator.generateKey()
    }

    override fun persistCiphertextWrapper(ciphertextWrapper: CiphertextWrapper?, key: String) {
        if (ciphertextWrapper == null) {
            // Storing null clears the entry, so getCiphertext returns null afterwards.
            preferences.putString(key, null)
        } else {
            val image = adapter.toJson(ciphertextWrapper)
            // If no JSON string is produced, nothing is written and any previous value stays.
            image?.let {
                preferences.putString(key, it)
            }
        }
    }

    override fun getCiphertext(key: String): CiphertextWrapper? {
        val encryptedImage = preferences.getString(key, null)
        return if (encryptedImage != null) {
            // Stored JSON that lacks either field throws here instead of returning null.
            adapter.fromJson(encryptedImage)
        } else {
            null
        }
    }
}
