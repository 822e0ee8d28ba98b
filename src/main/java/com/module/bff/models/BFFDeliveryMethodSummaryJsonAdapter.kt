/*
 * Converts BFFDeliveryMethodSummary to and from JSON objects with Moshi. Reading matches each name
 * against a fixed option list and passes the value to a nullable String or Int adapter. It also
 * clears one bit of a mask for each field found, and the mask then decides between calling the
 * constructor directly and calling Kotlin's defaults constructor by reflection. That reflective
 * constructor lookup is cached in constructorRef. Writing emits the four names in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFDeliveryMethodSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFDeliveryMethodSummary>() {
    /**
     * Holds the defaults constructor after its first lookup; if two threads race, each looks it up
     * and stores an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<BFFDeliveryMethodSummary>? = null

    /**
     * selectName returns indices 0 to 3 in this order, and these must match the when branches and
     * mask bits in fromJson.
     */
    private val options = JsonReader.Options.of("key", "name", "description",
        "price")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "key")

    /**
     * The boxed Int class lets a JSON null be read into priceInCents.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "priceInCents")


    override fun toString(): String = "GeneratedJsonAdapter(BFFDeliveryMethodSummary)"

    override fun fromJson(reader: JsonReader): BFFDeliveryMethodSummary {
        var key: String? = null
        var name: String? = null
        var description: String? = null
        var price: Int? = null

        // Starts with every bit set, and bit i is cleared when option i is read, even if its value
        // is null. A set bit therefore means the field was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    price = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                -1 -> {
                    // Names outside the option list are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All four low bits cleared gives 0xFFFFFFF0. Example: JSON with only key and price gives
        // -1 and ~0x1 and ~0x8 = 0xFFFFFFF6, so the reflective path runs and name and description
        // take their declared defaults.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            BFFDeliveryMethodSummary(
                key = key,
                name = name,
                description = description,
                priceInCents = price
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BFFDeliveryMethodSummary> =
                constructorRef ?: BFFDeliveryMethodSummary::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                        it
                    }
            // Passes the mask as the int parameter so that the constructor applies the default for
            // each set bit, with a null marker as the last argument.
            localConstructor.newInstance(
                key,
                name,
                description,
                price,
                mask0,
                /*DefaultConstructorMarker*/null)
        }

    }

    /**
     * Accepts non-null values only, and writes every name even when its value is null, leaving
     * null output to the nullable adapters and the writer.
     */
    override fun toJson(writer: JsonWriter, value_: BFFDeliveryMethodSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.priceInCents)

        writer.endObject()
    }

}
