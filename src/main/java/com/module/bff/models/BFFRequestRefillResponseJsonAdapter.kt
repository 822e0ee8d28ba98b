/*
 * Parses and writes BFFRequestRefillResponse, where both fields are nullable strings read and
 * written with one shared nullable String adapter. It does no presence or null checks, so a
 * missing key and an explicit null both leave the field null.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BFFRequestRefillResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFRequestRefillResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("retrievalId", "taskId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "retrievalId")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BFFRequestRefillResponse").append(')') }

  override fun fromJson(reader: JsonReader): BFFRequestRefillResponse {
    var retrievalId: String? = null
    var taskId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // No null check here. A null or absent retrievalId passes through and only fails later in
        // toRequestRefillResponse.
        0 -> retrievalId = this.nullableStringAdapter.fromJson(reader)
        1 -> taskId = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built directly with no defaults constructor, because neither parameter declares a default.
    return BFFRequestRefillResponse(
        retrievalId = retrievalId,
        taskId = taskId
    )
  }

  /**
   * Both names are written even when their values are null, so the output always has two keys.
   */
  override fun toJson(writer: JsonWriter, `value`: BFFRequestRefillResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("retrievalId")
    this.nullableStringAdapter.toJson(writer, value.retrievalId)
    writer.name("taskId")
    this.nullableStringAdapter.toJson(writer, value.taskId)
    writer.endObject()
  }
}
