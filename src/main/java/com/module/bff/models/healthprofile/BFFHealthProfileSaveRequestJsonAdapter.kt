/*
 * Converts BFFHealthProfileSaveRequest to and from a JSON object with Moshi, where patientId is
 * optional and medications is required. fromJson collects both values while scanning the object's
 * names and builds the request once the object ends. toJson writes patientId, then medications,
 * handing each to its own adapter.
 */
package com.module.bff.models.healthprofile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BFFHealthProfileSaveRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFHealthProfileSaveRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("patientId", "medications")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "patientId")

  private val listOfBFFHealthProfileSaveRequestMedicationAdapter:
      JsonAdapter<List<BFFHealthProfileSaveRequestMedication>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BFFHealthProfileSaveRequestMedication::class.java), emptySet(), "medications")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BFFHealthProfileSaveRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFHealthProfileSaveRequest {
    var patientId: String? = null
    var medications: List<BFFHealthProfileSaveRequestMedication>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here: an explicit null or an absent key both leave patientId
        // null, which the constructor accepts.
        0 -> patientId = nullableStringAdapter.fromJson(reader)
        // Unlike patientId, a null medications list is rejected at once, while an empty array
        // passes.
        1 -> medications = listOfBFFHealthProfileSaveRequestMedicationAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("medications", "medications", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BFFHealthProfileSaveRequest(
        patientId = patientId,
        medications = medications ?: throw Util.missingProperty("medications", "medications",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: BFFHealthProfileSaveRequest?) {
    // Only a non-null request can be written; callers that need null output wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patientId")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("medications")
    listOfBFFHealthProfileSaveRequestMedicationAdapter.toJson(writer, value_.medications)
    writer.endObject()
  }
}
