/*
 * Converts Credential to and from a JSON object with the string fields username and password,
 * using the String adapter from the given Moshi. fromJson accepts the keys in any order, skips
 * unknown ones and fails on a null or missing field. toJson writes username first, then password.
 */
package com.rennolin.capsule.core.crypto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CredentialJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Credential>() {
    private val options: JsonReader.Options = JsonReader.Options.of("username", "password")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "username")

    /**
     * The capacity of 32 equals the result's length: 20 for GeneratedJsonAdapter, 2 for the
     * parentheses and 10 for Credential.
     */
    override fun toString(): String = StringBuilder(32)
            .append("GeneratedJsonAdapter").append('(').append("Credential").append(')').toString()

    override fun fromJson(reader: JsonReader): Credential {
        var username: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once instead of being stored, so the missing-property
                // check after the loop only catches absent keys.
                0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
                        "password", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Credential(username ?: throw Util.missingProperty("username", "username", reader),
                password ?: throw Util.missingProperty("password", "password", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Credential?) {
        // Nullable values must go through nullSafe(), which handles null itself before this method
        // is called.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
