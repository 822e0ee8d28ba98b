/*
 * Reads and writes BFFRescheduleItem JSON objects by matching keys against a fixed option table
 * and handing both string fields to one shared nullable string adapter. Decoding accepts absent,
 * null or extra keys, while encoding always writes both keys.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi-generated adapter for [BFFRescheduleItem].
 */
class BFFRescheduleItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFRescheduleItem>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is name and 1 is price.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("name", "price")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("BFFRescheduleItem").append(')')
    }

    override fun fromJson(reader: JsonReader): BFFRescheduleItem {
            var name: String? = null
            var price: String? = null

            reader.beginObject()
            while (reader.hasNext()) {
              // A repeated key overwrites the earlier value, and a key that never appears leaves
              // its field null.
              when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> price = nullableStringAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
              }
            }
            reader.endObject()
            return BFFRescheduleItem(
                name = name,
                price = price,
            )
    }

    override fun toJson(writer: JsonWriter, value: BFFRescheduleItem?) {
            // A null item is rejected here; writing JSON null needs the adapter wrapped with
            // nullSafe.
            if (value == null) {
              throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("name")
            // Null field values are passed on as they are, so the writer's serializeNulls setting
            // decides whether a null name appears in the output.
            nullableStringAdapter.toJson(writer, value.name)
            writer.name("price")
            nullableStringAdapter.toJson(writer, value.price)
            writer.endObject()
    }
}
