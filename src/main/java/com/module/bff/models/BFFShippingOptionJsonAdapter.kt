/*
 * Moshi adapter for BFFShippingOption, using the same mask scheme as
 * BFFSetCartDeliveryMethodRequestJsonAdapter: each key read clears a bit, and only when all five
 * keys appear is the primary constructor called directly. Otherwise the cached defaults
 * constructor receives the mask, so absent properties get their declared null defaults. The JSON
 * name "price" is read and written for priceInDollars.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BFFShippingOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFShippingOption>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("key", "name", "description", "price", "showPrice")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * Float::class.javaObjectType requests the boxed Float so a JSON null can be returned; the same
   * holds for the Boolean adapter below.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "priceInDollars")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showPrice")

  /**
   * Holds the defaults constructor after its first lookup, so later reads with missing keys skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<BFFShippingOption>? = null

  /**
   * 39 is the exact length of the result: 21 + 17 + 1 characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BFFShippingOption").append(')') }

  override fun fromJson(reader: JsonReader): BFFShippingOption {
    var key: String? = null
    var name: String? = null
    var description: String? = null
    var priceInDollars: Float? = null
    var showPrice: Boolean? = null
    // All bits are set at the start; key is bit 0, name bit 1, description bit 2, price bit 3 and
    // showPrice bit 4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          priceInDollars = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          showPrice = nullableBooleanAdapter.fromJson(reader)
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
    // For example, {"key":"k","price":2.5} clears bits 0 and 3, giving 0xfffffff6, so the
    // reflective path runs and name, description and showPrice take their null defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFShippingOption(
          key = key,
          name = name,
          description = description,
          priceInDollars = priceInDollars,
          showPrice = showPrice
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFShippingOption> =
          this.constructorRef ?:
          BFFShippingOption::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Float::class.javaObjectType, Boolean::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // The arguments follow the constructor's declared order: the five values, then the mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          key,
          name,
          description,
          priceInDollars,
          showPrice,
          mask0,
          null
      )
    }
  }

  /**
   * Writes every property through the nullable adapters, nulls included; whether a null property's
   * name is kept depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: BFFShippingOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, value_.priceInDollars)
    writer.name("showPrice")
    nullableBooleanAdapter.toJson(writer, value_.showPrice)
    writer.endObject()
  }
}
