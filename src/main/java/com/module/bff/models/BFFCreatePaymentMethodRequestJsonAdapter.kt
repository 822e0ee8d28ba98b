/*
 * Converts BFFCreatePaymentMethodRequest to and from a JSON object holding one cardToken string.
 * fromJson skips unknown names and keeps the last cardToken it sees before building the request.
 * toJson writes that single field back.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFCreatePaymentMethodRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFCreatePaymentMethodRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cardToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardToken")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("BFFCreatePaymentMethodRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFCreatePaymentMethodRequest {
    var cardToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null value throws unexpectedNull at once; a missing key is detected only after
          // endObject, where missingProperty is thrown.
          cardToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardToken",
              "cardToken", reader)
        }
      }
    }
    reader.endObject()
    return BFFCreatePaymentMethodRequest(
      cardToken = cardToken ?: throw Util.missingProperty("cardToken", "cardToken", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFCreatePaymentMethodRequest?) {
    // Null input is rejected outright, so nullable values need this adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cardToken")
    stringAdapter.toJson(writer, value_.cardToken)
    writer.endObject()
  }
}
