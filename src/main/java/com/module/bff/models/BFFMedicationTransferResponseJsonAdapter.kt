/*
 * Moshi adapter for a response from which no field is read: every JSON name fails to match and is
 * skipped with its value, and reading returns a new BFFMedicationTransferResponse. Writing
 * produces an empty object.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BFFMedicationTransferResponseJsonAdapter(
  @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : JsonAdapter<BFFMedicationTransferResponse>() {
  /**
   * Empty, so selectName returns -1 for every name and only the skip branch ever runs.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  /**
   * Capacity 51 is the exact length of the label built.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BFFMedicationTransferResponse").append(')') }

  override fun fromJson(reader: JsonReader): BFFMedicationTransferResponse {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BFFMedicationTransferResponse()
  }

  override fun toJson(writer: JsonWriter, value_: BFFMedicationTransferResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }
}
