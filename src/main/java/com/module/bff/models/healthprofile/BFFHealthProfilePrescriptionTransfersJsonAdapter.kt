/*
 * Reads and writes the JSON object for BFFHealthProfilePrescriptionTransfers with Moshi, treating
 * patientId, externalMedicationIds and searchedMedications as required and non-null. Each field
 * has its own delegate adapter, built once from the Moshi instance. fromJson fills local variables
 * while it scans names, then builds the object only after the whole JSON object is consumed.
 * toJson writes the three names in a fixed order.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BFFHealthProfilePrescriptionTransfersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFHealthProfilePrescriptionTransfers>() {
  /**
   * Name order sets the index that selectName returns: patientId is 0, externalMedicationIds is 1
   * and searchedMedications is 2, so the when branches in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("patientId",
      "externalMedicationIds", "searchedMedications")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "patientId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "externalMedicationIds")

  private val listOfBFFHealthProfilePrescriptionTransferSearchedMedAdapter:
      JsonAdapter<List<BFFHealthProfilePrescriptionTransferSearchedMed>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BFFHealthProfilePrescriptionTransferSearchedMed::class.java), emptySet(),
      "searchedMedications")

  /**
   * 59 is the exact length: 21 characters of prefix, 37 of type name and one closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("BFFHealthProfilePrescriptionTransfers").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFHealthProfilePrescriptionTransfers {
    var patientId: String? = null
    var externalMedicationIds: List<String>? = null
    var searchedMedications: List<BFFHealthProfilePrescriptionTransferSearchedMed>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, and a name outside the options table yields
      // -1 so its value is skipped.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with an exception naming the field, rather than being
        // stored.
        0 -> patientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientId",
            "patientId", reader)
        1 -> externalMedicationIds = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("externalMedicationIds", "externalMedicationIds", reader)
        2 -> searchedMedications = listOfBFFHealthProfilePrescriptionTransferSearchedMedAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("searchedMedications", "searchedMedications", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is still null here and fails as missing, so all three names must
    // be present.
    return BFFHealthProfilePrescriptionTransfers(
        patientId = patientId ?: throw Util.missingProperty("patientId", "patientId", reader),
        externalMedicationIds = externalMedicationIds ?:
            throw Util.missingProperty("externalMedicationIds", "externalMedicationIds", reader),
        searchedMedications = searchedMedications ?:
            throw Util.missingProperty("searchedMedications", "searchedMedications", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: BFFHealthProfilePrescriptionTransfers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patientId")
    stringAdapter.toJson(writer, value_.patientId)
    writer.name("externalMedicationIds")
    listOfStringAdapter.toJson(writer, value_.externalMedicationIds)
    writer.name("searchedMedications")
    listOfBFFHealthProfilePrescriptionTransferSearchedMedAdapter.toJson(writer,
        value_.searchedMedications)
    writer.endObject()
  }
}
