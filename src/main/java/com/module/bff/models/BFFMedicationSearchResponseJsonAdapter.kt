/*
 * Reads and writes BFFMedicationSearchResponse JSON, where both facilityCode and medications are
 * required. fromJson reads keys in any order, passes the medications array to a list adapter whose
 * elements use whatever adapter Moshi resolves for BFFMedication, and skips unknown keys. Required
 * values are checked as they are read and again after the object closes.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DeprecatedCallableAddReplaceWith", "DEPRECATION")
internal class BFFMedicationSearchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BFFMedicationSearchResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("facilityCode", "medications")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "facilityCode")

    /**
     * Built from a parameterized List<BFFMedication> type so that Moshi can pick the element
     * adapter.
     */
    private val listOfBFFMedicationAdapter: JsonAdapter<List<BFFMedication>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BFFMedication::class.java),
            emptySet(),
            "medications",
        )

    override fun fromJson(reader: JsonReader): BFFMedicationSearchResponse {
        var facilityCode: String? = null
        var medications: List<BFFMedication>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for facilityCode throws JsonDataException through
                // Util.unexpectedNull right away, naming the property and the reader path.
                0 ->
                    facilityCode =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("facilityCode", "facilityCode", reader)
                // The same null check applies to the medications array; an empty array is accepted
                // as an empty list.
                1 ->
                    medications =
                        listOfBFFMedicationAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("medications", "medications", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, and Util.missingProperty raises the error here,
        // after endObject, so an object missing either key never yields a response.
        return BFFMedicationSearchResponse(
            facilityCode = facilityCode ?: throw Util.missingProperty("facilityCode", "facilityCode", reader),
            medications = medications ?: throw Util.missingProperty("medications", "medications", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BFFMedicationSearchResponse?,
    ) {
        // Writing a null value needs the nullSafe wrapper, because this adapter alone rejects it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("facilityCode")
        stringAdapter.toJson(writer, value_.facilityCode)
        writer.name("medications")
        listOfBFFMedicationAdapter.toJson(writer, value_.medications)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(49) { append("GeneratedJsonAdapter(").append("BFFMedicationSearchResponse").append(')') }
}
