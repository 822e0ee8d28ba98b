/*
 * Moshi adapter for the unread-count body: reads one required integer, count, from a JSON object
 * and writes it back under the same key, skipping any other names on the way in.
 */
package com.module.bff.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFUnreadMessageCountResponseBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFUnreadMessageCountResponseBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count")

  /**
   * Moshi's adapter for Int; the name count only labels its errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BFFUnreadMessageCountResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): BFFUnreadMessageCountResponseBody {
    // Stays null until count is read, which is how a missing key is told apart from a count of
    // zero.
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here is rejected rather than left as null.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count",
            "count", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BFFUnreadMessageCountResponseBody(
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFUnreadMessageCountResponseBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
