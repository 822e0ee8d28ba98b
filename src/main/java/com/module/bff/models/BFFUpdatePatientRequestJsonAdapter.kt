/*
 * Reads and writes BFFUpdatePatientRequest as a JSON object whose three keys match the property
 * names and all hold required strings. A single string adapter handles every field. fromJson
 * accepts keys in any order, skips unknown ones, and fails through Util on a null value or a
 * missing key; toJson writes the three keys in declaration order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFUpdatePatientRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFUpdatePatientRequest>() {
    /**
     * Position in this list is the index selectName returns, which the when branches in fromJson
     * depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allergies", "medicalConditions",
	    "otherMedications")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
	    "allergies")

    /**
     * 45 = 21 for "GeneratedJsonAdapter(" + 23 for the class name + 1 for ")".
     */
    public override fun toString(): String = buildString(45) {
	    append("GeneratedJsonAdapter(").append("BFFUpdatePatientRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): BFFUpdatePatientRequest {
        var allergies: String? = null
        var medicalConditions: String? = null
        var otherMedications: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails here; this adapter applies none of the "Unknown" or "None"
                // substitutions that fromPatient makes.
                0 -> allergies = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allergies",
                        "allergies", reader)
                1 -> medicalConditions = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("medicalConditions", "medicalConditions", reader)
                2 -> otherMedications = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("otherMedications", "otherMedications", reader)
            }
        }
        reader.endObject()
        // Example: {"allergies":"x","medicalConditions":"y"} reaches this point with
        // otherMedications null, so missingProperty throws for otherMedications.
        return BFFUpdatePatientRequest(
            allergies = allergies ?: throw Util.missingProperty("allergies", "allergies", reader),
            medicalConditions = medicalConditions ?: throw Util.missingProperty("medicalConditions",
                    "medicalConditions", reader),
            otherMedications = otherMedications ?: throw Util.missingProperty("otherMedications",
                    "otherMedications", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BFFUpdatePatientRequest?) {
        // Null input throws instead of writing a JSON null; callers that need to write nulls must
        // use the nullSafe wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allergies")
        stringAdapter.toJson(writer, value_.allergies)
        writer.name("medicalConditions")
        stringAdapter.toJson(writer, value_.medicalConditions)
        writer.name("otherMedications")
        stringAdapter.toJson(writer, value_.otherMedications)
        writer.endObject()
    }
}
