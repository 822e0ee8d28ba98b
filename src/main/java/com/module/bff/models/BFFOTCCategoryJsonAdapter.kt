/*
 * Reads and writes BFFOTCCategory JSON with Moshi. Neither field has a default, so a missing key
 * and an explicit null both leave the field null, and fromJson can call the constructor directly
 * without a presence mask or reflection. Null checks are left to toOTCCategory. toJson writes name
 * and then items, and the items list is handled through the adapter Moshi supplies for List of
 * BFFOTCItem.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BFFOTCCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFOTCCategory>() {
    /**
     * Index 0 fills name and index 1 fills items in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableListOfBFFOTCItemAdapter: JsonAdapter<List<BFFOTCItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BFFOTCItem::class.java),
            emptySet(), "items")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("BFFOTCCategory").append(')')
        }

    override fun fromJson(reader: JsonReader): BFFOTCCategory {
        var name: String? = null
        var items: List<BFFOTCItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> items = nullableListOfBFFOTCItemAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value must be consumed, or
                    // the next hasNext would land inside that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields that never appeared are passed as null rather than raising an error.
        return BFFOTCCategory(
            name = name,
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFOTCCategory?) {
        if (value_ == null) {
            // A null at the top level is refused here, so a nullable value has to go through a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("items")
        nullableListOfBFFOTCItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
