/*
 * Converts BFFHealthProfileSaveRequestMedication to and from a JSON object with Moshi, with every
 * field optional. One nullable string adapter serves all three fields. fromJson maps each known
 * name to its field by index and skips any other name.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BFFHealthProfileSaveRequestMedicationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFHealthProfileSaveRequestMedication>() {
  /**
   * selectName returns 0 for externalPatientMedicationId, 1 for patientMedicationId and 2 for gcn,
   * matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("externalPatientMedicationId",
      "patientMedicationId", "gcn")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "externalPatientMedicationId")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("BFFHealthProfileSaveRequestMedication").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFHealthProfileSaveRequestMedication {
    var externalPatientMedicationId: String? = null
    var patientMedicationId: String? = null
    var gcn: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> externalPatientMedicationId = nullableStringAdapter.fromJson(reader)
        1 -> patientMedicationId = nullableStringAdapter.fromJson(reader)
        2 -> gcn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is checked, so an empty object {} yields a medication with all three fields null.
    return BFFHealthProfileSaveRequestMedication(
        externalPatientMedicationId = externalPatientMedicationId,
        patientMedicationId = patientMedicationId, gcn = gcn)
  }

  override fun toJson(writer: JsonWriter, value_: BFFHealthProfileSaveRequestMedication?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are written in constructor order, and each value goes to the shared string
    // adapter even when it is null.
    writer.name("externalPatientMedicationId")
    nullableStringAdapter.toJson(writer, value_.externalPatientMedicationId)
    writer.name("patientMedicationId")
    nullableStringAdapter.toJson(writer, value_.patientMedicationId)
    writer.name("gcn")
    nullableStringAdapter.toJson(writer, value_.gcn)
    writer.endObject()
  }
}
