/*
 * Converts BFFProcessRefillBody to and from a JSON object whose one key, prescriptionFillId,
 * carries the prescriptionFulfillmentId property. fromJson matches each name against options,
 * reads the value through stringAdapter and builds the body only after endObject. toJson writes
 * the same single key back, so the JSON name and the Kotlin property name differ in both
 * directions.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFProcessRefillBodyJsonAdapter(moshi: Moshi) : JsonAdapter<BFFProcessRefillBody>() {

    /**
     * Index 0 in this list is the only case fromJson reads; anything else selects -1 and is
     * skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("prescriptionFillId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "prescriptionFulfillmentId")

    override fun fromJson(reader: JsonReader): BFFProcessRefillBody {
        var prescriptionFulfillmentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null fails here, while an absent key fails
                    // later at construction; if the key repeats, the last value wins.
                    prescriptionFulfillmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prescriptionFulfillmentId", "prescriptionFillId", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Building after endObject means the whole object has been consumed even when this throws
        // for a missing key.
        return BFFProcessRefillBody(
            prescriptionFulfillmentId = prescriptionFulfillmentId ?: throw Util.missingProperty(
                "prescriptionFulfillmentId", "prescriptionFillId", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: BFFProcessRefillBody?) {
        // Null input is refused rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prescriptionFillId")
        stringAdapter.toJson(writer, value.prescriptionFulfillmentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("BFFProcessRefillBody").append(')')
    }
}
