/*
 * Reads and writes BFFPatientEducation as a JSON object with "title" and "text" string members.
 * Each value goes through one shared nullable String adapter taken from the Moshi instance.
 * Parsing accepts the members in any order and skips unknown ones.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFPatientEducationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<BFFPatientEducation>() {
    /**
     * The positions in this list are the numbers selectName returns: 0 for "title" and 1 for
     * "text".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "text")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(BFFPatientEducation)"

    /**
     * A member that is absent or JSON null leaves its variable null; the data class accepts nulls,
     * so nothing is checked until toPatientEducation runs.
     */
    override fun fromJson(reader: JsonReader): BFFPatientEducation {
        var title: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both arguments are always passed because the data class declares no default values.
        return BFFPatientEducation(
                title = title,
                text = text
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFPatientEducation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
