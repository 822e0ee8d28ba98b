/*
 * Moshi adapter for BFFDownloadChatImageResponseBody: reading takes downloadUrl from the object
 * and skips every other name, and writing emits only that one pair.
 */
package com.module.bff.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFDownloadChatImageResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFDownloadChatImageResponseBody>() {
  /**
   * downloadUrl maps to index 0; the name must match exactly, case included.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("downloadUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "downloadUrl")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("BFFDownloadChatImageResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): BFFDownloadChatImageResponseBody {
    var downloadUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"downloadUrl": null} throws unexpectedNull here, while {} finishes the loop
        // without a value and throws missingProperty.
        0 -> downloadUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("downloadUrl",
            "downloadUrl", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue drop the name and its whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BFFDownloadChatImageResponseBody(
        downloadUrl = downloadUrl ?: throw Util.missingProperty("downloadUrl", "downloadUrl", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFDownloadChatImageResponseBody?) {
    // A null value is refused instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("downloadUrl")
    stringAdapter.toJson(writer, value_.downloadUrl)
    writer.endObject()
  }
}
