/*
 * Reads and writes BFFOnboardingWithMatchResponse as a JSON object with six keys, all handled by
 * one nullable string adapter. fromJson records in mask0 which keys appeared. When any key is
 * missing, it builds the object through a lazily cached default-arguments constructor so the
 * class's null defaults apply. toJson always writes all six keys in the same order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFOnboardingWithMatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BFFOnboardingWithMatchResponse>() {
    /**
     * A name's position in this list is both its selectName index and the mask bit it clears in
     * fromJson, from accountId at bit 0 to token at bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId", "userId",
            "patient_id", "email", "match_type", "token")

    /**
     * Every property is a String?, so a single adapter is shared; the name passed is only that of
     * the first field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountId")

    @Volatile
    private var constructorRef: Constructor<BFFOnboardingWithMatchResponse>? = null

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("BFFOnboardingWithMatchResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): BFFOnboardingWithMatchResponse {
        var accountId: String? = null
        var userId: String? = null
        var patientId: String? = null
        var email: String? = null
        var matchType: String? = null
        var token: String? = null
        // Starts with all bits set, and each recognised key clears its bit whether its value is a
        // string or null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accountId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    patientId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    matchType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    token = nullableStringAdapter.fromJson(
                            reader)

                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, meaning every key was seen. For input holding
        // only accountId, email and token, bits 0, 3 and 5 clear and mask0 ends as -42. Bits 1, 2
        // and 4 stay set, so userId, patientId and matchType fall back to their null defaults.
        if (mask0 == -64) {
            return BFFOnboardingWithMatchResponse(
                accountId = accountId,
                userId = userId,
                patientId = patientId,
                email = email,
                matchType = matchType,
                token = token
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef =
                    this.constructorRef
            if (constructorRef == null) {
                // The parameter types must match the synthetic constructor exactly: six Strings,
                // the Int mask and the marker. The lookup runs once per adapter, though two racing
                // threads may each repeat it.
                constructorRef = BFFOnboardingWithMatchResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)

                this.constructorRef = constructorRef
            }
            // Arguments follow the class's parameter order, with the mask and then null for the
            // marker parameter.
            return constructorRef.newInstance(accountId, userId, patientId, email, matchType, token,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BFFOnboardingWithMatchResponse?) {
        // A null object throws, so callers must wrap the adapter in nullSafe to write null; null
        // properties are still written through the nullable adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("accountId")
        nullableStringAdapter.toJson(writer, value.accountId)

        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)

        writer.name("patient_id")
        nullableStringAdapter.toJson(writer, value.patientId)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)

        writer.name("match_type")
        nullableStringAdapter.toJson(writer, value.matchType)

        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)

        writer.endObject()
    }
}
