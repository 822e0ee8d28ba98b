/*
 * Converts a searched medication to and from JSON, with the required name under the key name and
 * the optional sequence under hiclSeqno. The name goes through a non-null adapter, so a null or
 * missing name fails the whole read.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFHealthProfilePrescriptionTransferSearchedMedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFHealthProfilePrescriptionTransferSearchedMed>() {

    /**
     * Index 0 maps to medicationName and index 1 maps to hiclSequence in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "hiclSeqno"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "medicationName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "hiclSequence"
    )

    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter")
        append('(')
        append("BFFHealthProfilePrescriptionTransferSearchedMed")
        append(')')
    }

    override fun fromJson(reader: JsonReader): BFFHealthProfilePrescriptionTransferSearchedMed {
        // Both locals start as null, and medicationName stays null only if the name key never
        // appears.
        var medicationName: String? = null
        var hiclSequence: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for name throws at once, naming both the property and its
                // JSON key.
                0 -> medicationName = stringAdapter.fromJson(reader) 
                    ?: throw Util.unexpectedNull("medicationName", "name", reader)
                1 -> hiclSequence = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A missing name throws here, so {"hiclSeqno":"5"} fails while {"name":"X"} gives a null
        // hiclSequence.
        return BFFHealthProfilePrescriptionTransferSearchedMed(
            medicationName = medicationName ?: throw Util.missingProperty("medicationName", "name", reader),
            hiclSequence = hiclSequence
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: BFFHealthProfilePrescriptionTransferSearchedMed?
    ) {
        // Writing always puts out name, and a null hiclSequence is handed to the writer as a null
        // value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.medicationName)
        writer.name("hiclSeqno")
        nullableStringAdapter.toJson(writer, value.hiclSequence)
        writer.endObject()
    }
}
