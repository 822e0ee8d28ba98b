/*
 * Reads and writes BFFUpdateTipAmountRequest as a JSON object with optional tip and cartUUID
 * strings. fromJson records in a bitmask which keys appeared. When both appeared, it calls the
 * constructor directly. Otherwise it uses Kotlin's defaults-aware constructor, looked up by
 * reflection once and cached, so absent properties take their declared defaults. toJson names both
 * keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class BFFUpdateTipAmountRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<BFFUpdateTipAmountRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tip", "cartUUID")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "tip")

  @Volatile
  private var constructorRef: Constructor<BFFUpdateTipAmountRequest>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BFFUpdateTipAmountRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): BFFUpdateTipAmountRequest {
    var tip: String? = null
    var cartUUID: String? = null
    // Every bit starts set. Bit 0 is cleared when tip is read and bit 1 when cartUUID is read,
    // even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tip = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          cartUUID = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys present gives -1 and 0xfffffffe and 0xfffffffd, which is 0xfffffffc, so no
    // defaults are needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return BFFUpdateTipAmountRequest(
          tip = tip,
          cartUUID = cartUUID
      )
    }
    val localConstructor: Constructor<BFFUpdateTipAmountRequest> = this.constructorRef ?:
        BFFUpdateTipAmountRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Set bits tell the constructor which parameters to default. With only tip present, the mask
    // is 0xfffffffe, so cartUUID falls back to null.
    return localConstructor.newInstance(
        tip,
        cartUUID,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: BFFUpdateTipAmountRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tip")
    nullableStringAdapter.toJson(writer, value_.tip)
    writer.name("cartUUID")
    nullableStringAdapter.toJson(writer, value_.cartUUID)
    writer.endObject()
  }
}
