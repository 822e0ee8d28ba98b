/*
 * Moshi adapter for BFFShouldUpdateHealthProfileBody that reads and writes a single required
 * string patientId and ignores any other keys.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFShouldUpdateHealthProfileBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<BFFShouldUpdateHealthProfileBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("patientId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "patientId")

    override fun toString(): String = "GeneratedJsonAdapter(BFFShouldUpdateHealthProfileBody)"

    override fun fromJson(reader: JsonReader): BFFShouldUpdateHealthProfileBody {
        var patientId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated patientId overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    patientId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here with unexpectedNull, separately from
                    // an absent key.
                    if (patientId == null) {
                        throw Util.unexpectedNull("patientId", "patientId", reader)
                    }
                }
            }
        }
        reader.endObject()
        return BFFShouldUpdateHealthProfileBody(
                patientId = patientId ?: throw Util.missingProperty("patientId", "patientId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFShouldUpdateHealthProfileBody?) {
        // Null input is refused; callers wanting null output wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patientId")
        stringAdapter.toJson(writer, value_.patientId)
        writer.endObject()
    }
}
