/*
 * Converts CiphertextWrapper to and from a JSON object with the keys ciphertext and
 * initializationVector. Each byte array is handed to the ByteArray adapter that the given Moshi
 * supplies. Reading accepts the keys in any order and requires both fields. Writing always emits
 * them in the same fixed order.
 */
package com.rennolin.capsule.core.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CiphertextWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CiphertextWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ciphertext",
        "initializationVector")

    private val byteArrayAdapter: JsonAdapter<ByteArray> =
        moshi.adapter(ByteArray::class.java, emptySet(), "ciphertext")

    /**
     * The builder capacity of 39 is the exact length of the result: 20 for GeneratedJsonAdapter, 2
     * for the parentheses and 17 for CiphertextWrapper.
     */
    override fun toString(): String = StringBuilder(39)
        .append("GeneratedJsonAdapter").append('(').append("CiphertextWrapper")
        .append(')').toString()


    override fun fromJson(reader: JsonReader): CiphertextWrapper {
            var ciphertext: ByteArray? = null
            var initializationVector: ByteArray? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // selectName returns the key's index in options, or -1 for any other key. For
                // {"x":1,"ciphertext":[...],"initializationVector":[...]}, x is skipped and the
                // other two are read, and a repeated key keeps its last value.
                when (reader.selectName(options)) {
                    0 -> ciphertext = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ciphertext",
                        "ciphertext", reader)
                    1 -> initializationVector = byteArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initializationVector",
                        "initializationVector", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // A JSON null has already thrown unexpectedNull inside the loop, so only a key absent
            // from the object reaches this point and throws missingProperty.
            return CiphertextWrapper(ciphertext ?: throw Util.missingProperty("ciphertext",
                "ciphertext", reader), initializationVector ?: throw Util.missingProperty("initializationVector",
                "initializationVector", reader))
        }


    override fun toJson(writer: JsonWriter, value_: CiphertextWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ciphertext")
        byteArrayAdapter.toJson(writer, value_.ciphertext)
        writer.name("initializationVector")
        byteArrayAdapter.toJson(writer, value_.initializationVector)
        writer.endObject()
    }
}
