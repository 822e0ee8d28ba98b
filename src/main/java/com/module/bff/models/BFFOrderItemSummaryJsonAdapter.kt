/*
 * Reads and writes BFFOrderItemSummary as a JSON object with Moshi, for its two string properties.
 * fromJson clears mask bit 0 for id and bit 1 for name and skips unknown names. It builds the
 * object directly when both names appeared, and otherwise through the cached reflective defaults
 * constructor. toJson writes id and then name.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFOrderItemSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFOrderItemSummary>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<BFFOrderItemSummary>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BFFOrderItemSummary)"

    override fun fromJson(reader: JsonReader): BFFOrderItemSummary {
        var id: String? = null
        var name: String? = null
        // Bits left set mark properties missing from the JSON, so their defaults apply.
        var mask = -1
        reader.beginObject()
        // Names not in options give -1 and are skipped together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared. An input of {"id":"a"} leaves the mask at
        // 0xfffffffd, so the reflective path runs and name takes its default.
        if (mask == 0xfffffffc.toInt()) {
            return BFFOrderItemSummary(
                    id = id,
                    name = name)
        } else {
            // The lookup asks for the two String parameters, the Int mask and the marker type, and
            // stores the result in constructorRef for later calls.
            val localConstructor: Constructor<BFFOrderItemSummary> = this.constructorRef ?:
                    BFFOrderItemSummary::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }

            return localConstructor.newInstance(id,
                    name,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BFFOrderItemSummary?) {
        // Null input throws, so wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
