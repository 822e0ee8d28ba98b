/*
 * A Moshi adapter for BFFArchivedPrescriptionRequest. fromJson accepts only an object whose
 * isArchived key holds a non-null boolean, and it skips every other key. toJson writes that single
 * key.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFArchivedPrescriptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BFFArchivedPrescriptionRequest>() {

  private val options: JsonReader.Options = JsonReader.Options.of("isArchived")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isArchived")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BFFArchivedPrescriptionRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFArchivedPrescriptionRequest {
    var isArchived: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, through Moshi's unexpectedNull JsonDataException.
        // If the key repeats, the last value wins.
        0 -> isArchived = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isArchived", "isArchived", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, isArchived is still null here, so missingProperty is thrown once
    // the object has been fully read.
    return BFFArchivedPrescriptionRequest(
        isArchived = isArchived ?: throw Util.missingProperty("isArchived", "isArchived", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFArchivedPrescriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isArchived")
    booleanAdapter.toJson(writer, value_.isArchived)
    writer.endObject()
  }
}
