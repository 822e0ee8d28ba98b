/*
 * Reads and writes BFFChatTicket as a JSON object with one string field, ticket. fromJson walks
 * the names, keeps the ticket value and skips the rest; toJson writes the single pair back.
 */
package com.module.bff.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFChatTicketJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFChatTicket>() {
  /**
   * Index 0 in selectName is ticket; any other name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ticket")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ticket")

  /**
   * Capacity 35 is the exact length of the label built.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BFFChatTicket").append(')') }

  override fun fromJson(reader: JsonReader): BFFChatTicket {
    var ticket: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for ticket fails here with unexpectedNull; a missing ticket fails after the
        // loop with missingProperty.
        0 -> ticket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticket",
            "ticket", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BFFChatTicket(
        ticket = ticket ?: throw Util.missingProperty("ticket", "ticket", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFChatTicket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ticket")
    stringAdapter.toJson(writer, value_.ticket)
    writer.endObject()
  }
}
