/*
 * Reads and writes BFFPrescriptionLifecyclePhaseStep as a JSON object with the keys dateCompleted
 * and displayText. A single nullable String adapter from Moshi handles both values. If either key
 * is missing from the input, or its value is null, that field ends up null.
 */
package com.module.bff.models.prescription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFPrescriptionLifecyclePhaseStepJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFPrescriptionLifecyclePhaseStep>() {
    /**
     * The option indexes match the when branches in fromJson: 0 is dateCompleted and 1 is
     * displayText.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateCompleted", "displayText")

    /**
     * This one adapter serves both fields, because both are nullable Strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "dateCompleted"
    )

    override fun fromJson(reader: JsonReader): BFFPrescriptionLifecyclePhaseStep {
        var dateCompleted: String? = null
        var displayText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> dateCompleted = nullableStringAdapter.fromJson(reader)
                1 -> displayText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This discards the whole value of the unknown key, including any nested
                    // object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BFFPrescriptionLifecyclePhaseStep(
            dateCompleted = dateCompleted,
            displayText = displayText
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFPrescriptionLifecyclePhaseStep?) {
        // A null step cannot be written; wrap the adapter in nullSafe() for that.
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

    override fun toString(): String =
        buildString(55) {
            append("GeneratedJsonAdapter(").append("BFFPrescriptionLifecyclePhaseStep").append(')')
        }
}
