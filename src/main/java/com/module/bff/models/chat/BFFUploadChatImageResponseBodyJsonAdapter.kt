/*
 * Moshi adapter for the upload-URL reply: reads uploadUrl and filepath from a JSON object in any
 * order, requires both, and writes them back under the same keys. The Kotlin property filePath is
 * spelled filepath in JSON, so error messages name both forms.
 */
package com.module.bff.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFUploadChatImageResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFUploadChatImageResponseBody>() {
  /**
   * Index 0 is uploadUrl and 1 is filepath, in this order; the branches below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uploadUrl", "filepath")

  /**
   * One String adapter serves both fields; uploadUrl only labels its errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uploadUrl")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BFFUploadChatImageResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): BFFUploadChatImageResponseBody {
    // Both stay null until read, so a missing key shows up after the loop.
    var uploadUrl: String? = null
    var filePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> uploadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uploadUrl",
            "uploadUrl", reader)
        1 -> filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
            "filepath", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"filepath":"p"} alone fails on uploadUrl first, since the checks run in argument
    // order.
    return BFFUploadChatImageResponseBody(
        uploadUrl = uploadUrl ?: throw Util.missingProperty("uploadUrl", "uploadUrl", reader),
        filePath = filePath ?: throw Util.missingProperty("filePath", "filepath", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFUploadChatImageResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uploadUrl")
    stringAdapter.toJson(writer, value_.uploadUrl)
    writer.name("filepath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.endObject()
  }
}
