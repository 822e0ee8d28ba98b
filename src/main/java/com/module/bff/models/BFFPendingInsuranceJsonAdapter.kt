/*
 * Converts between JSON objects and BFFPendingInsurance with Moshi over three keys, using shared
 * nullable String and Boolean adapters. fromJson tracks the keys it sees in a bitmask and calls
 * the primary constructor only when all three appear. Otherwise it passes the mask to a cached
 * reflective defaults constructor, so absent properties get their declared null defaults. toJson
 * writes all three keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPendingInsuranceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFPendingInsurance>() {
    /**
     * Indices 0 to 2 from selectName map to the when branches and to mask bits 1, 2 and 4 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "pending", "submittedOn")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "pending")

    @Volatile
    private var constructorRef: Constructor<BFFPendingInsurance>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BFFPendingInsurance").append(')')
    }

    override fun fromJson(reader: JsonReader): BFFPendingInsurance? {
        var id: String? = null
        var pending: Boolean? = null
        var submittedOn: String? = null
        // Each key that is read clears its bit; a key present as JSON null still counts as seen
        // and keeps null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    pending = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    submittedOn = nullableStringAdapter.fromJson(reader)
                    mask = mask and (4.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared. Example: with only pending present, mask = -1 & ~2
        // = -3, so id and submittedOn come from their declared null defaults through the mask.
        if (mask == -8) {
            return BFFPendingInsurance(
                id = id,
                pending = pending,
                submittedOn = submittedOn,
            )
        } else {
            // The reflective lookup runs only while constructorRef is empty; the volatile write
            // lets other threads reuse the result.
            val localConstructor: Constructor<BFFPendingInsurance> = this.constructorRef ?:
            BFFPendingInsurance::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(id, pending, submittedOn, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFPendingInsurance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("pending")
        nullableBooleanAdapter.toJson(writer, value_.pending)
        writer.name("submittedOn")
        nullableStringAdapter.toJson(writer, value_.submittedOn)
        writer.endObject()
    }
}
