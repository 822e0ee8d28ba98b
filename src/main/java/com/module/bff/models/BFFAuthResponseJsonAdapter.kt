/*
 * Reads and writes BFFAuthResponse as a JSON object with Moshi. fromJson walks the object's keys
 * and matches each against options to pick a slot. It fills local variables through two shared
 * value adapters and builds the response once the object closes. toJson writes the same eight keys
 * in declaration order. The class declares no defaults, so a key absent from the input just leaves
 * its field null and no reflective constructor is needed.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFAuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFAuthResponse>() {
    /**
     * selectName returns a position in this list, so this order must match the numbered branches
     * in fromJson; reordering one without the other would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "accessToken",
            "accountId",
            "userId",
            "idToken",
            "refreshToken",
            "expiresIn",
            "tokenType",
            "longURL",
        )

    /**
     * One adapter serves all seven String fields, even though it is requested under the
     * accessToken name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "accessToken",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "expiresIn",
        )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(BFFAuthResponse)")
    }

    /**
     * Any value may be null or missing. A repeated key is simply assigned again, so its last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): BFFAuthResponse {
        var accessToken: String? = null
        var accountId: String? = null
        var userId: String? = null
        var idToken: String? = null
        var refreshToken: String? = null
        var expiresIn: Int? = null
        var tokenType: String? = null
        var longURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    accountId = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    idToken = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    // expiresIn is read through the Int adapter, which throws if the JSON value is
                    // not an integer number.
                    expiresIn = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    tokenType = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    longURL = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // -1 means the name matched none of the options and was not consumed, so both
                    // it and its value (even a nested object or array) are skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return BFFAuthResponse(
            accessToken = accessToken,
            accountId = accountId,
            userId = userId,
            idToken = idToken,
            refreshToken = refreshToken,
            expiresIn = expiresIn,
            tokenType = tokenType,
            longURL = longURL,
        )
    }

    /**
     * A null item throws instead of writing JSON null; nullSafe() wraps the adapter to allow that.
     * Null fields are still named here, and the writer keeps or drops them according to its
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BFFAuthResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("idToken")
        nullableStringAdapter.toJson(writer, value.idToken)
        writer.name("refreshToken")
        nullableStringAdapter.toJson(writer, value.refreshToken)
        writer.name("expiresIn")
        nullableIntAdapter.toJson(writer, value.expiresIn)
        writer.name("tokenType")
        nullableStringAdapter.toJson(writer, value.tokenType)
        writer.name("longURL")
        nullableStringAdapter.toJson(writer, value.longURL)
        writer.endObject()
    }
}
