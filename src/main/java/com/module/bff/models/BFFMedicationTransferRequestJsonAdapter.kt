/*
 * Converts BFFMedicationTransferRequest to and from a JSON object with Moshi, using a string
 * adapter for patientId and a list adapter for transfers. fromJson reads keys in any order, skips
 * keys it does not know, and builds the object only after endObject, so a missing or null field
 * fails the whole read. toJson writes both keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class BFFMedicationTransferRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BFFMedicationTransferRequest>() {
    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * reordering these names changes which field each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("patientId", "transfers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "patientId")

    private val listOfBFFMedicationTransferAdapter: JsonAdapter<List<BFFMedicationTransfer>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BFFMedicationTransfer::class.java),
            emptySet(), "transfers")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("BFFMedicationTransferRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): BFFMedicationTransferRequest {
        var patientId: String? = null
        var transfers: List<BFFMedicationTransfer>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here as an unexpected null, while a key
                    // that never appears is caught later by missingProperty.
                    patientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId", "patientId", reader)
                }
                1 -> {
                    transfers = listOfBFFMedicationTransferAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transfers", "transfers", reader)
                }
                -1 -> {
                    // For an unknown key, both the name and its whole value must be consumed, or
                    // the next hasNext would land inside that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields start as null, so a null here can only mean the key never appeared in the
        // object.
        return BFFMedicationTransferRequest(
            patientId = patientId ?: throw Util.missingProperty("patientId", "patientId", reader),
            transfers = transfers ?: throw Util.missingProperty("transfers", "transfers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BFFMedicationTransferRequest?) {
        if (value_ == null) {
            // A null at the top level is refused here, so a nullable value has to go through a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patientId")
        stringAdapter.toJson(writer, value_.patientId)

        writer.name("transfers")
        listOfBFFMedicationTransferAdapter.toJson(writer, value_.transfers)
        writer.endObject()
    }
}
