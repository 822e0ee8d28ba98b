/*
 * Reads and writes BFFExchangeTokenRequest as a JSON object with two required string fields.
 * fromJson accepts the names in any order and skips unknown ones. It throws as soon as either
 * value is JSON null, and throws again after the object closes if either name never appeared.
 * toJson rejects a null request and writes both fields in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BFFExchangeTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFExchangeTokenRequest>() {
  /**
   * Index 0 is hash and index 1 is cognitoClientId in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hash", "cognitoClientId")

  /**
   * Can still return null for a JSON null, hence the checks in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hash")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("BFFExchangeTokenRequest").append(')') }

  override fun fromJson(reader: JsonReader): BFFExchangeTokenRequest {
    var hash: String? = null
    var cognitoClientId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hash = stringAdapter.fromJson(reader)
          // Rejects an explicit null here, so a null value fails even though the name was present.
          if (hash == null) {
            throw Util.unexpectedNull("hash", "hash", reader)
          }
        }      
        1 -> {
          cognitoClientId = stringAdapter.fromJson(reader)
          if (cognitoClientId == null) {
            throw Util.unexpectedNull("cognitoClientId", "cognitoClientId", reader)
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
    // Reached only for names absent from the input, since present nulls have already thrown.
    if (hash == null) {
      throw Util.missingProperty("hash", "hash", reader)
    }
    if (cognitoClientId == null) {
      throw Util.missingProperty("cognitoClientId", "cognitoClientId", reader)
    }
    return BFFExchangeTokenRequest(
        hash = hash,
        cognitoClientId = cognitoClientId
    )
  }

  override fun toJson(writer: JsonWriter, value: BFFExchangeTokenRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hash")
    stringAdapter.toJson(writer, value.hash)

    writer.name("cognitoClientId")
    stringAdapter.toJson(writer, value.cognitoClientId)

    writer.endObject()
  }
}
