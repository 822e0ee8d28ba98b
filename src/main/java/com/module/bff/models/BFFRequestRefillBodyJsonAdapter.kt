/*
 * Parses and writes BFFRequestRefillBody, where all three properties must be non-null strings.
 * fromJson rejects an explicit JSON null as soon as it reads it. After the object closes, it
 * rejects any key that never appeared, so the constructor only ever gets non-null values.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFRequestRefillBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFRequestRefillBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "prescriptionId",
      "ctaVariant")

  /**
   * One non-null String adapter serves all three fields, since they share a type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BFFRequestRefillBody").append(')') }

  override fun fromJson(reader: JsonReader): BFFRequestRefillBody {
    var userId: String? = null
    var prescriptionId: String? = null
    var ctaVariant: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          userId = this.stringAdapter.fromJson(reader)
          // A present key with a null value fails here through unexpectedNull. If a key repeats,
          // the last value wins.
          if (userId == null) {
            throw Util.unexpectedNull("userId", "userId", reader)
          }
        }
        1 -> {
          prescriptionId = this.stringAdapter.fromJson(reader)
          if (prescriptionId == null) {
            throw Util.unexpectedNull("prescriptionId", "prescriptionId", reader)
          }
        }
        2 -> {
          ctaVariant = this.stringAdapter.fromJson(reader)
          if (ctaVariant == null) {
            throw Util.unexpectedNull("ctaVariant", "ctaVariant", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so an absent key fails through missingProperty and
    // not unexpectedNull.
    if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader)
    }
    if (prescriptionId == null) {
      throw Util.missingProperty("prescriptionId", "prescriptionId", reader)
    }
    if (ctaVariant == null) {
      throw Util.missingProperty("ctaVariant", "ctaVariant", reader)
    }
    return BFFRequestRefillBody(
        userId = userId,
        prescriptionId = prescriptionId,
        ctaVariant = ctaVariant
    )
  }

  /**
   * The value must be non-null; every field is written in the fixed order userId, prescriptionId,
   * ctaVariant.
   */
  override fun toJson(writer: JsonWriter, `value`: BFFRequestRefillBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    this.stringAdapter.toJson(writer, value.userId)
    writer.name("prescriptionId")
    this.stringAdapter.toJson(writer, value.prescriptionId)
    writer.name("ctaVariant")
    this.stringAdapter.toJson(writer, value.ctaVariant)
    writer.endObject()
  }
}
