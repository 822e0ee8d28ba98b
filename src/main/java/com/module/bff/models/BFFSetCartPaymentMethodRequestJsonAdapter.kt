/*
 * Moshi adapter for BFFSetCartPaymentMethodRequest, in which both fields are required. fromJson
 * rejects a JSON null as soon as it is read, and a missing key after the object closes, each by
 * throwing the JsonDataException that Util builds. toJson writes both fields in order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class BFFSetCartPaymentMethodRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFSetCartPaymentMethodRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cartUUID", "paymentMethodId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "cartUUID")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BFFSetCartPaymentMethodRequest").append(')') }

  override fun fromJson(reader: JsonReader): BFFSetCartPaymentMethodRequest {
    var cartUUID: String? = null
    var paymentMethodId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // stringAdapter yields null for a JSON null, which is turned into an error here rather
        // than stored.
        0 -> cartUUID = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartUUID", "cartUUID", reader)
        1 -> paymentMethodId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethodId", "paymentMethodId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps its last value, while a key never seen leaves its local null and is
    // reported missing; for example, {"cartUUID":"a"} fails on paymentMethodId.
    return BFFSetCartPaymentMethodRequest(
        cartUUID = cartUUID ?: throw Util.missingProperty("cartUUID", "cartUUID", reader),
        paymentMethodId = paymentMethodId ?: throw Util.missingProperty("paymentMethodId",
            "paymentMethodId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFSetCartPaymentMethodRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartUUID")
    stringAdapter.toJson(writer, value_.cartUUID)
    writer.name("paymentMethodId")
    stringAdapter.toJson(writer, value_.paymentMethodId)
    writer.endObject()
  }
}
