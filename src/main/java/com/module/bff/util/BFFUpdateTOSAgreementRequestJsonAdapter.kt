/*
 * Converts BFFUpdateTOSAgreementRequest to and from a JSON object with one boolean field, using
 * Moshi. Reading matches each name against a prebuilt option list and skips unknown names. The
 * request is built only after the object closes, and writing emits the same single field.
 */
package com.module.bff.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * ``` kotlin
 * val bFFUpdateTOSAgreementRequest = BFFUpdateTOSAgreementRequest(
 *   didAgreeToLatestTOS = true
 * )
 * ```
 */
@OptIn(ExperimentalStdlibApi::class)
class BFFUpdateTOSAgreementRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFUpdateTOSAgreementRequest>() {
  /**
   * selectName returns 0 for "didAgreeToLatestTOS" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("didAgreeToLatestTOS")

  /**
   * Looked up once at construction and reused for every read and write of the field.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType!!, emptySet(),
      "didAgreeToLatestTOS"
      )

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("BFFUpdateTOSAgreementRequest").append(')')
      }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): BFFUpdateTOSAgreementRequest {
    reader.beginObject()
    // Stays null until the key is seen; if the key appears twice, the later value wins.
    var didAgreeToLatestTOS: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          didAgreeToLatestTOS = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("didAgreeToLatestTOS", "didAgreeToLatestTOS",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is fully consumed before the missing-field check, so {} or {"other":1} reaches
    // the throw below with the field still null.
    reader.endObject()
    return BFFUpdateTOSAgreementRequest(
        didAgreeToLatestTOS = didAgreeToLatestTOS ?: throw
            Util.missingProperty("didAgreeToLatestTOS", "didAgreeToLatestTOS", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: BFFUpdateTOSAgreementRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("didAgreeToLatestTOS")
    booleanAdapter.toJson(writer, value_.didAgreeToLatestTOS)
    writer.endObject()
  }
}
