/*
 * Reads and writes BFFPrescriptionLifecyclePhaseStep as a JSON object with two nullable string
 * fields. fromJson matches keys by their index in options, ignores unknown keys and leaves missing
 * ones null, while toJson writes both keys in a fixed order.
 */
package com.module.bff.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFPrescriptionLifecyclePhaseStepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFPrescriptionLifecyclePhaseStep>() {
    /**
     * The order here sets the indexes that fromJson switches on: 0 is dateCompleted and 1 is
     * displayText.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateCompleted", "displayText")

    /**
     * A single adapter serves both fields, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "dateCompleted")

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("BFFPrescriptionLifecyclePhaseStep").append(')')
    }

    override fun fromJson(reader: JsonReader): BFFPrescriptionLifecyclePhaseStep {
        var dateCompleted: String? = null
        var displayText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> dateCompleted = nullableStringAdapter.fromJson(reader)
                1 -> displayText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown key and its value are skipped, so
                    // {"id":3,"displayText":"x"} gives displayText "x" and dateCompleted null.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so an empty object {} yields a step with both fields null.
        return BFFPrescriptionLifecyclePhaseStep(
            dateCompleted = dateCompleted,
            displayText = displayText
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFPrescriptionLifecyclePhaseStep?) {
        // The adapter itself rejects a null value; nullable values have to go through a nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateCompleted")
        nullableStringAdapter.toJson(writer, value_.dateCompleted)
        writer.name("displayText")
        nullableStringAdapter.toJson(writer, value_.displayText)
        writer.endObject()
    }
}
