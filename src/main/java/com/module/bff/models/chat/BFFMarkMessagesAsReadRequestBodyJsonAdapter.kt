/*
 * Moshi adapter for the read-receipt request body, a JSON object with one string field, type. Both
 * directions touch only that field; other names met while reading are skipped.
 */
package com.module.bff.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFMarkMessagesAsReadRequestBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFMarkMessagesAsReadRequestBody>() {
  /**
   * type is index 0; anything else is -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("BFFMarkMessagesAsReadRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): BFFMarkMessagesAsReadRequestBody {
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"type":"chat"} gives type = "chat"; with a repeated type key the last value
        // wins, since each match overwrites the variable.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without type throws missingProperty instead of building an object.
    return BFFMarkMessagesAsReadRequestBody(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFMarkMessagesAsReadRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes the same key the reader expects, so output reads back unchanged.
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
