/*
 * Declares cipher setup per key name, string encryption and decryption, and saving or loading a
 * CiphertextWrapper under a key. Decryption needs the wrapper's initialization vector before its
 * cipher can be set up.
 */
package com.rennolin.capsule.core.crypto

import javax.crypto.Cipher

interface CryptographyManager {

    fun getInitializedCipherForEncryption(keyName: String): Cipher?

    fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher?

    fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper?

    fun decryptData(ciphertext: ByteArray, cipher: Cipher): String?

    fun persistCiphertextWrapper(ciphertextWrapper: CiphertextWrapper?, key: String)

    fun getCiphertext(key: String): CiphertextWrapper?

}
