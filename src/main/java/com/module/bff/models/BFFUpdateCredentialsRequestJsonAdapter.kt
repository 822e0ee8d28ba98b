/*
 * Reads and writes BFFUpdateCredentialsRequest as a JSON object with required string keys email
 * and password. fromJson collects each key into a local, skips unknown names and lets a repeated
 * key overwrite the earlier value, then builds the request. toJson writes both keys from the
 * instance.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFUpdateCredentialsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFUpdateCredentialsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("BFFUpdateCredentialsRequest").append(')') }

  override fun fromJson(reader: JsonReader): BFFUpdateCredentialsRequest {
    var email: String? = null
    var password: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // @Json(name = "email") val email: String,
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        1 -> {
          // @Json(name = "password") val password: String
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so parsing resumes at the
          // next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so construction throws a missing-property error
    // naming that key.
    return BFFUpdateCredentialsRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFUpdateCredentialsRequest?) {
    // Null input throws, so this adapter only writes non-null requests.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }
}
