/*
 * Converts BFFCreateAccountOnboardingResponse to and from a JSON object with five string keys.
 * fromJson reads keys in any order, keeps each value and clears that key's bit in a mask, and
 * skips names outside the options table. When all five keys were seen it uses the normal
 * constructor. Otherwise it passes the mask to the Kotlin defaults constructor, which is resolved
 * by reflection once and then reused. toJson always emits the keys in declaration order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCreateAccountOnboardingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFCreateAccountOnboardingResponse>() {

    /**
     * Index order sets selectName's result: type 0, email 1, token 2, accountId 3, userId 4,
     * matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "email",
        "token",
        "accountId",
        "userId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    @Volatile
    private var constructorRef: Constructor<BFFCreateAccountOnboardingResponse>? = null

    override fun toString(): String =
        StringBuilder(56).append("GeneratedJsonAdapter(BFFCreateAccountOnboardingResponse)").toString()

    override fun fromJson(reader: JsonReader): BFFCreateAccountOnboardingResponse {

        return reader.run {
            var typeValue: String? = null
            var emailValue: String? = null
            var tokenValue: String? = null
            var accountIdValue: String? = null
            var userIdValue: String? = null
            // Starts with every bit set; reading key n clears bit n, even when its value is JSON
            // null.
            var mask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        typeValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        emailValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        tokenValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }
                    3 -> {
                        accountIdValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 8.inv()
                    }
                    4 -> {
                        userIdValue = nullableStringAdapter.fromJson(reader)
                        // 0x10 is bit 4, the fifth parameter, userId.
                        mask = mask and 0x10.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // selectName leaves an unmatched name unconsumed, so the name and its
                        // value, nested or not, are both skipped.
                        skipValue()
                    }
                }
            }
            endObject()

            // All fields present: call the primary constructor; otherwise use the defaults constructor
            if (mask == -32) {
                return BFFCreateAccountOnboardingResponse(
                    type = typeValue,
                    email = emailValue,
                    token = tokenValue,
                    accountId = accountIdValue,
                    userId = userIdValue
                )
            } else {
                // The lookup matches the synthetic signature: five Strings, the int mask and the
                // marker type, which receives null. @Volatile shares the cached result across
                // threads.
                constructorRef ?: BFFCreateAccountOnboardingResponse::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            }.newInstance(
                typeValue,
                emailValue,
                tokenValue,
                accountIdValue,
                userIdValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFCreateAccountOnboardingResponse?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // Null fields go through nullableStringAdapter, so whether they appear as JSON null or are
        // dropped follows the writer's serializeNulls setting.
        writer.run {
            beginObject()
            name("type")
            nullableStringAdapter.toJson(writer, value_.type)
            name("email")
            nullableStringAdapter.toJson(writer, value_.email)
            name("token")
            nullableStringAdapter.toJson(writer, value_.token)
            name("accountId")
            nullableStringAdapter.toJson(writer, value_.accountId)
            name("userId")
            nullableStringAdapter.toJson(writer, value_.userId)
            endObject()
        }
    }
}
