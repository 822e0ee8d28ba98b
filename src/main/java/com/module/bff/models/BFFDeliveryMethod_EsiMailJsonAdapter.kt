/*
 * Converts JSON objects to and from BFFDeliveryMethod.EsiMail values for Moshi. fromJson reads
 * four known keys through two child adapters taken from the Moshi instance and skips any other
 * key. It records in a bit mask which keys were present, and that mask decides whether the normal
 * constructor or the defaults-aware constructor builds the result. The defaults-aware constructor
 * is found by reflection once and then cached in constructorRef. toJson writes the same four names
 * in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BFFDeliveryMethod_EsiMailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFDeliveryMethod.EsiMail>() {
  /**
   * selectName returns the index of a matched name in this list, so this order fixes both the 0–3
   * branches in fromJson and bits 0–3 of mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("flavorText",
      "formattedDeliveryDate", "formattedDeliveryTime", "shippingOption")

  /**
   * One adapter serves all three string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "flavorText")

  private val nullableBFFShippingOptionAdapter:
      JsonAdapter<BFFShippingOption?> = moshi.adapter(BFFShippingOption::class.java, emptySet(),
      "shippingOption")

  /**
   * Holds the reflective constructor after its first lookup so later partial objects skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<BFFDeliveryMethod.EsiMail>? = null

  /**
   * The capacity is the exact length: 21 for the prefix, 25 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BFFDeliveryMethod.EsiMail").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFDeliveryMethod.EsiMail {
    var flavorText: String? = null
    var formattedDeliveryDate: String? = null
    var formattedDeliveryTime: String? = null
    var shippingOption: BFFShippingOption? = null
    // Starts with every bit set; reading option i clears bit i, so any bit still set marks a
    // parameter that should take its declared default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // A name outside options returns -1, and both its name and value are consumed so the
          // loop stays aligned.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null still clears the bit, so an explicit null is stored as null, while a
          // missing key falls back to the declared default.
          flavorText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          formattedDeliveryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          formattedDeliveryTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          shippingOption = nullableBFFShippingOptionAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // Only when all four keys were read is the mask 0xfffffff0. For example, if only flavorText
    // and shippingOption arrive, bits 1 and 2 stay set, the mask is 0xfffffff6, and the
    // constructor below fills in the two date fields.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFDeliveryMethod.EsiMail(
        flavorText = flavorText,
        formattedDeliveryDate = formattedDeliveryDate,
        formattedDeliveryTime = formattedDeliveryTime,
        shippingOption = shippingOption
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFDeliveryMethod.EsiMail> =
          this.constructorRef ?: BFFDeliveryMethod.EsiMail::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, BFFShippingOption::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker parameter.
      return localConstructor.newInstance(flavorText, formattedDeliveryDate, formattedDeliveryTime,
          shippingOption, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFDeliveryMethod.EsiMail?) {
    // Null values are rejected here; a null-tolerant adapter comes from nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("flavorText")
    // Null properties are still handed to the child adapter, so whether the name appears in the
    // output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.flavorText)
    writer.name("formattedDeliveryDate")
    nullableStringAdapter.toJson(writer, value_.formattedDeliveryDate)
    writer.name("formattedDeliveryTime")
    nullableStringAdapter.toJson(writer, value_.formattedDeliveryTime)
    writer.name("shippingOption")
    nullableBFFShippingOptionAdapter.toJson(writer, value_.shippingOption)
    writer.endObject()
  }
}
