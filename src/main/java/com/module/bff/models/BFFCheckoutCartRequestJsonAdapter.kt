/*
 * Converts BFFCheckoutCartRequest to and from JSON with Moshi, treating all four strings as
 * required. fromJson accepts fields in any order and skips unknown names. It fails at once on a
 * JSON null and, after the object ends, fails for any field never seen. toJson writes the four
 * fields under their JSON names, with cartId as id.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BFFCheckoutCartRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFCheckoutCartRequest>() {
  /**
   * Positions here are the selectName results handled in fromJson, so 0 is id and 3 is
   * stripeCardId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "deliveryWindowId", "deliveryAddressId", "stripeCardId")

  /**
   * A single non-null String adapter serves all four fields.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "cartId")

  /**
   * Capacity 44 is the exact length of GeneratedJsonAdapter(BFFCheckoutCartRequest).
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BFFCheckoutCartRequest")
      append(')') }

  override fun fromJson(reader: JsonReader): BFFCheckoutCartRequest {
    // Locals stay nullable only to track which fields have been seen; a null left after the loop
    // means the field was absent from the JSON.
    var cartId: String? = null
    var deliveryWindowId: String? = null
    var deliveryAddressId: String? = null
    var stripeCardId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null is rejected here through unexpectedNull, which names both the property
        // cartId and the JSON key id; the other three branches follow the same rule.
        0 -> cartId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("cartId", "id", reader)

        1 -> deliveryWindowId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryWindowId", "deliveryWindowId",
                reader)

        2 -> deliveryAddressId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deliveryAddressId", "deliveryAddressId",
                reader)

        3 -> stripeCardId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("stripeCardId", "stripeCardId", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so a payload missing stripeCardId fails with
    // missingProperty instead of producing a request.
    return BFFCheckoutCartRequest(
        cartId = cartId ?: throw Util.missingProperty("cartId", "id", reader),
        deliveryWindowId = deliveryWindowId ?: throw
            Util.missingProperty("deliveryWindowId", "deliveryWindowId",
            reader),
        deliveryAddressId = deliveryAddressId ?: throw
            Util.missingProperty("deliveryAddressId", "deliveryAddressId",
            reader),
        stripeCardId = stripeCardId ?: throw
            Util.missingProperty("stripeCardId", "stripeCardId", reader)
    )
  }

  /**
   * Null is rejected before anything is written, so no partial object reaches the writer.
   */
  override fun toJson(writer: JsonWriter, value_: BFFCheckoutCartRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.cartId)
    writer.name("deliveryWindowId")
    stringAdapter.toJson(writer, value_.deliveryWindowId)
    writer.name("deliveryAddressId")
    stringAdapter.toJson(writer, value_.deliveryAddressId)
    writer.name("stripeCardId")
    stringAdapter.toJson(writer, value_.stripeCardId)
    writer.endObject()
  }
}
