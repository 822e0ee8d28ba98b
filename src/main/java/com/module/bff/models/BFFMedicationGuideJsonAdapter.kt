/*
 * Reads and writes BFFMedicationGuide as a JSON object with one "html" key: fromJson matches names
 * against options, reads the html value with a nullable string adapter and skips the rest, and
 * toJson writes the single key back.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DeprecatedCallableAddReplaceWith", "DEPRECATION")
internal class BFFMedicationGuideJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFMedicationGuide>() {
    /**
     * Index 0 in this list is the "html" branch in fromJson, so reordering the names changes which
     * branch runs.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("html")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "html")

    override fun fromJson(reader: JsonReader): BFFMedicationGuide {
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    html = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra server fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "html" key and a JSON null both leave html null.
        return BFFMedicationGuide(
            html = html,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BFFMedicationGuide?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("html")
        nullableStringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("BFFMedicationGuide").append(')') }
}
