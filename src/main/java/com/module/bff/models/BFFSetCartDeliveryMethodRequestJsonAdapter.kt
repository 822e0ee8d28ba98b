/*
 * Reads and writes BFFSetCartDeliveryMethodRequest as a JSON object with five nullable string
 * fields. fromJson records in a bit mask which keys appeared. It then calls the primary
 * constructor when all five keys are present, and otherwise a reflectively found defaults
 * constructor cached in constructorRef. toJson writes all five names in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BFFSetCartDeliveryMethodRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFSetCartDeliveryMethodRequest>() {
  /**
   * selectName returns a name's index in this list, so this order fixes the when branches in
   * fromJson and the mask bit each field clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "deliveryWindowId", "pickupTime", "shippingOptionId", "cartUUID")

  /**
   * One nullable adapter serves all five fields, so a JSON null yields null rather than an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Filled lazily on the first read with a missing key; Volatile makes the cached constructor
   * visible to other threads, and without a lock two threads may each look it up, which only
   * repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<BFFSetCartDeliveryMethodRequest>? = null

  /**
   * Capacity 53 is the exact length of the result: 21 + 31 + 1 characters.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BFFSetCartDeliveryMethodRequest").append(')') }

  override fun fromJson(reader: JsonReader): BFFSetCartDeliveryMethodRequest {
    var type: String? = null
    var deliveryWindowId: String? = null
    var pickupTime: String? = null
    var shippingOptionId: String? = null
    var cartUUID: String? = null
    // Starts with every bit set, and each key read clears its bit (type is bit 0 through cartUUID
    // at bit 4), so an explicit JSON null still counts as present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          deliveryWindowId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pickupTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          shippingOptionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          cartUUID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0–4 are all cleared; for example, giving only type and cartUUID leaves
    // 0xffffffee, so the defaults constructor runs and the bits still set make deliveryWindowId,
    // pickupTime and shippingOptionId take their declared defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFSetCartDeliveryMethodRequest(
          type = type,
          deliveryWindowId = deliveryWindowId,
          pickupTime = pickupTime,
          shippingOptionId = shippingOptionId,
          cartUUID = cartUUID
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFSetCartDeliveryMethodRequest> =
          this.constructorRef ?:
          BFFSetCartDeliveryMethodRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          type,
          deliveryWindowId,
          pickupTime,
          shippingOptionId,
          cartUUID,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFSetCartDeliveryMethodRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("deliveryWindowId")
    nullableStringAdapter.toJson(writer, value_.deliveryWindowId)
    writer.name("pickupTime")
    nullableStringAdapter.toJson(writer, value_.pickupTime)
    writer.name("shippingOptionId")
    nullableStringAdapter.toJson(writer, value_.shippingOptionId)
    writer.name("cartUUID")
    nullableStringAdapter.toJson(writer, value_.cartUUID)
    writer.endObject()
  }
}
