/*
 * Converts Coordinate to and from a JSON object using one nullable Double adapter for both fields.
 * fromJson tracks which of the two keys appeared in a bit mask. With both present, it calls the
 * constructor directly; otherwise it uses a cached reflected defaults constructor. toJson always
 * emits both keys.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoordinateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Coordinate>() {
    /**
     * Index 0 is latitude and index 1 is longitude, as returned by selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "latitude")

    @Volatile
    private var constructorRef: Constructor<Coordinate>? = null

    /**
     * Capacity 32 equals the label length: 21 prefix characters, 10 for the class name and 1
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Coordinate")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Coordinate {
        var latitude: Double? = null
        var longitude: Double? = null
        // Bits 1 and 2 are cleared when latitude and longitude are read, including explicit JSON
        // nulls.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Skips keys that are not recognised, along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits are cleared. If only "latitude" arrived, mask is 0xfffffffe
        // and the defaults path handles longitude.
        if (mask == 0xfffffffc.toInt()) {
            return Coordinate(
                latitude = latitude,
                longitude = longitude,
            )
        } else {
            // The parameters are the two fields, the int mask of arguments to default, and a
            // marker that receives null.
            val localConstructor = this.constructorRef ?: Coordinate::class.java.getDeclaredConstructor(
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                latitude,
                longitude,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Coordinate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
