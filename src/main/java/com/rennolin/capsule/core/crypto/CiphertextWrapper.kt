package com.rennolin.capsule.core.crypto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CiphertextWrapper(
    // Json(name = "camelCase") for kotlin moshi so that name in json will be equal to param name
    // This is needed for successful deserialization
    @Json(name = "ciphertext")
    val ciphertext: ByteArray,
    @Json(name = "initializationVector")
    val initializationVector: ByteArray
) {

    // Arrays are compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Objects of any other class, and null, are never equal.
        if (javaClass != other?.javaClass) return false

        other as CiphertextWrapper

        // Plain array equality would compare references, so two wrappers holding the same bytes
        // would differ.
        if (!ciphertext.contentEquals(other.ciphertext)) return false
        if (!initializationVector.contentEquals(other.initializationVector)) return false

        return true
    }

    /**
     * Uses content hashes so that it agrees with equals.
     */
    override fun hashCode(): Int {
        var result = ciphertext.contentHashCode()
        result = 31 * result + initializationVector.contentHashCode()
        return result
    }
}
