/*
 * Converts BFFCourier to and from a JSON object keyed phone, name and trackingURL. fromJson clears
 * one mask bit per matched key and ignores unknown keys. A complete object goes through the normal
 * constructor, and a partial one goes through the Kotlin defaults constructor, which is looked up
 * by reflection and cached. toJson writes the three keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFCourierJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFCourier>() {

    /**
     * The order here fixes what selectName returns: 0 for phone, 1 for name and 2 for trackingURL,
     * matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone",
        "name",
        "trackingURL"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    @Volatile
    private var constructorRef: Constructor<BFFCourier>? = null

    override fun toString(): String =
        StringBuilder(32).append("GeneratedJsonAdapter(BFFCourier)").toString()

    override fun fromJson(reader: JsonReader): BFFCourier {

        return reader.run {
            var phoneValue: String? = null
            var nameValue: String? = null
            var trackingURLValue: String? = null
            // All bits start set and each key read clears its own bit, so a bit left set marks a
            // parameter to default; an explicit JSON null still clears it.
            var mask = -1

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        phoneValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 1.inv()
                    }
                    1 -> {
                        nameValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 2.inv()
                    }
                    2 -> {
                        trackingURLValue = nullableStringAdapter.fromJson(reader)
                        mask = mask and 4.inv()
                    }
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()

            // All fields present: call the primary constructor; otherwise use the defaults constructor
            if (mask == -8) {
                return BFFCourier(
                    phone = phoneValue,
                    name = nameValue,
                    trackingURL = trackingURLValue
                )
            } else {
                // @Volatile publishes the cached constructor to other threads, and a race only
                // repeats the lookup; the trailing null fills the marker parameter.
                constructorRef ?: BFFCourier::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            }.newInstance(
                phoneValue,
                nameValue,
                trackingURLValue,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFCourier?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.run {
            beginObject()
            name("phone")
            nullableStringAdapter.toJson(writer, value_.phone)
            name("name")
            nullableStringAdapter.toJson(writer, value_.name)
            name("trackingURL")
            nullableStringAdapter.toJson(writer, value_.trackingURL)
            endObject()
        }
    }
}
