/*
 * Reads and writes BFFZipCodeEligibility as a JSON object through Moshi. fromJson reads each known
 * key with a nullable per-type adapter and clears one bit of a mask for every key it sees. It then
 * builds the value with the primary constructor or, when some keys were absent, with a reflected
 * defaults constructor cached in constructorRef. toJson writes the four keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFZipCodeEligibilityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFZipCodeEligibility>() {
    /**
     * The order of these keys sets the indices that selectName returns: 0 isDeliverable, 1 tier, 2
     * facility, 3 tierId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isDeliverable", "tier",
        "facility", "tierId")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDeliverable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "tier")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "tierId")

    /**
     * Looked up on first need and then reused; being volatile, a constructor stored by one thread
     * is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<BFFZipCodeEligibility>? = null

    /**
     * Capacity 43 is the exact label length: 21 characters of prefix, 21 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("BFFZipCodeEligibility")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BFFZipCodeEligibility {
        var isDeliverable: Boolean? = null
        var tier: String? = null
        var facility: String? = null
        var tierId: Int? = null
        // Starts with every bit set. Each key that is read clears its own bit (1, 2, 4 or 8), even
        // when its JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isDeliverable = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    tier = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    facility = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    tierId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                -1 -> {
                    // Unknown keys are discarded together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When all four low bits are cleared, every key was present. Example: if only "tier" was
        // seen, mask is 0xfffffffd, so the else branch runs.
        if (mask == 0xfffffff0.toInt()) {
            return BFFZipCodeEligibility(
                isDeliverable = isDeliverable,
                tier = tier,
                facility = facility,
                tierId = tierId,
            )
        } else {
            // Kotlin's defaults constructor takes the four fields, an int mask whose set bits mark
            // the parameters to default, and a marker argument passed as null.
            val localConstructor = this.constructorRef ?:
                BFFZipCodeEligibility::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                isDeliverable,
                tier,
                facility,
                tierId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFZipCodeEligibility?) {
        if (value_ == null) {
            // A null top-level value is rejected; callers need nullSafe() to write one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDeliverable")
        nullableBooleanAdapter.toJson(writer, value_.isDeliverable)
                writer.name("tier")
        nullableStringAdapter.toJson(writer, value_.tier)
                writer.name("facility")
        nullableStringAdapter.toJson(writer, value_.facility)
                writer.name("tierId")
        nullableIntAdapter.toJson(writer, value_.tierId)
                writer.endObject()
    }
}
