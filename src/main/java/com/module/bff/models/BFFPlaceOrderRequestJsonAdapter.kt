/*
 * Converts BFFPlaceOrderRequest to and from a JSON object with a single optional
 * "expectedCreditAmount" string. fromJson tracks in a bit mask whether the key appeared. When it
 * did, fromJson calls the plain constructor; otherwise it calls a reflectively found defaults
 * constructor that is cached in constructorRef. toJson always writes the one key.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPlaceOrderRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFPlaceOrderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expectedCreditAmount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "expectedCreditAmount")

  @Volatile
  private var constructorRef: Constructor<BFFPlaceOrderRequest>? = null

  /**
   * Capacity 42 is the exact length of "GeneratedJsonAdapter(BFFPlaceOrderRequest)": 21 + 20 + 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BFFPlaceOrderRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFPlaceOrderRequest {
    var expectedCreditAmount: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          expectedCreditAmount = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe is -1 with bit 0 cleared, the same value the check below expects.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves mask0 at -1, so the defaults constructor runs and expectedCreditAmount
    // takes its declared default of null.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFPlaceOrderRequest(
          expectedCreditAmount = expectedCreditAmount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BFFPlaceOrderRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          expectedCreditAmount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BFFPlaceOrderRequest?) {
    // A null request is rejected here rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("expectedCreditAmount")
    nullableStringAdapter.toJson(writer, value.expectedCreditAmount)
    writer.endObject()
  }
}
