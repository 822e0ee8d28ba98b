/*
 * Converts BFFUpdateTOSAgreementRequest to and from a JSON object with a single
 * didAgreeToLatestTOS key. The boolean itself is read and written by an adapter obtained from
 * Moshi at construction. fromJson accepts the key in any position and skips any other keys, while
 * toJson always writes exactly that one key.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFUpdateTOSAgreementRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BFFUpdateTOSAgreementRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("didAgreeToLatestTOS")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "didAgreeToLatestTOS")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BFFUpdateTOSAgreementRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFUpdateTOSAgreementRequest {
    // Stays null until the key is seen, so a missing key can be told apart from a value; if the
    // key repeats, the last value wins.
    var didAgreeToLatestTOS: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null fails immediately here because the property is a non-null Boolean.
          didAgreeToLatestTOS = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("didAgreeToLatestTOS", "didAgreeToLatestTOS", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, since the constructor offers no default for the flag.
    return BFFUpdateTOSAgreementRequest(
        didAgreeToLatestTOS = didAgreeToLatestTOS ?: throw Util.missingProperty("didAgreeToLatestTOS", "didAgreeToLatestTOS", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFUpdateTOSAgreementRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("didAgreeToLatestTOS")
    booleanAdapter.toJson(writer, value_.didAgreeToLatestTOS)
    writer.endObject()
  }
}
