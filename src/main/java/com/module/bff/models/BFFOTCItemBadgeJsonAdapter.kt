/*
 * Reads and writes BFFOTCItemBadge as a JSON object with keys id and name, both handled by one
 * nullable String adapter taken from Moshi. Reading tolerates missing, null and unknown keys,
 * while writing always emits both keys.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class BFFOTCItemBadgeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFOTCItemBadge>() {
    /**
     * Indices returned by selectName follow this order: 0 is id, 1 is name, and -1 is any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    public override fun toString(): String = "GeneratedJsonAdapter(BFFOTCItemBadge)"

    public override fun fromJson(reader: JsonReader): BFFOTCItemBadge {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BFFOTCItemBadge(
            id = id,
            name = name,
        )
    }

    /**
     * A null id or name is written as JSON null rather than omitted, but a null badge itself is
     * rejected here.
     */
    public override fun toJson(writer: JsonWriter, value_: BFFOTCItemBadge?) {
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
