/*
 * Reads and writes BFFLeadRequest as a JSON object with email, source and zipCode keys, all
 * through one shared nullable String adapter. fromJson records in a bit mask which keys appeared.
 * It calls the plain constructor only when all three did; otherwise it uses the cached synthetic
 * default-arguments constructor, so missing properties take their declared defaults.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFLeadRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFLeadRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "source",
        "zipCode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<BFFLeadRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BFFLeadRequest)"

    override fun fromJson(reader: JsonReader): BFFLeadRequest? {
        var email: String? = null
        var source: String? = null
        var zipCode: String? = null

        // Starts with every bit set; reading email, source and zipCode clears bits 0, 1 and 2. For
        // example, 0xfffffffe is the inverse of 0x1.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    source = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    zipCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with the three low bits cleared, which happens only when all three keys
        // were read; an explicit JSON null counts as read.
        return if (mask0 == 0xfffffff8.toInt()) {
            BFFLeadRequest(email, source, zipCode)
        } else {
            // The types are the three String parameters, then the Int mask and the
            // DefaultConstructorMarker Kotlin adds; the lookup is stored in constructorRef after
            // its first use.
            val localConstructor: Constructor<BFFLeadRequest> =
                this.constructorRef ?: BFFLeadRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // For a body with only 'email', mask0 is 0xfffffffe, so source and zipCode get their
            // defaults; the final null fills the marker parameter.
            localConstructor.newInstance(
                email,
                source,
                zipCode,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all three keys in the order the options table lists them; a null request throws
     * instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BFFLeadRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value.zipCode)
        writer.endObject()
    }
}
