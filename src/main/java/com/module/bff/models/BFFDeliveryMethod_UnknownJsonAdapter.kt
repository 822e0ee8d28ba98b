/*
 * Maps BFFDeliveryMethod.Unknown to and from a JSON object with four optional string fields, where
 * "key" comes first. A single string adapter reads and writes every field. fromJson skips unknown
 * names and tracks present keys in a bit mask. A complete object goes straight to the constructor,
 * while a partial one goes through a cached reflective constructor that applies defaults for the
 * missing fields.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BFFDeliveryMethod_UnknownJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BFFDeliveryMethod.Unknown>() {
  /**
   * Index 0 is "key", so bit 0 of mask0 tracks key and bits 1–3 shift down to the other fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("key", "flavorText",
      "formattedDeliveryDate", "formattedDeliveryTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  /**
   * The cached reflective constructor stays null until some input lacks at least one of the four
   * keys.
   */
  @Volatile
  private var constructorRef: Constructor<BFFDeliveryMethod.Unknown>? = null

  /**
   * 47 is the exact length: 21-character prefix, 25-character type name, closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BFFDeliveryMethod.Unknown").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFDeliveryMethod.Unknown {
    var key: String? = null
    var flavorText: String? = null
    var formattedDeliveryDate: String? = null
    var formattedDeliveryTime: String? = null
    // Each cleared bit means the matching key appeared in the input, even if its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be skipped, or the next selectName would land on the
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // key and the other fields are all read as nullable strings, so a missing or null key
          // does not fail here.
          key = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          flavorText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          formattedDeliveryDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          formattedDeliveryTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0–3 were all cleared. An object holding only "key" leaves bits 1–3
    // set, giving 0xfffffffe, and takes the reflective path.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFDeliveryMethod.Unknown(
        key = key,
        flavorText = flavorText,
        formattedDeliveryDate = formattedDeliveryDate,
        formattedDeliveryTime = formattedDeliveryTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BFFDeliveryMethod.Unknown> =
          this.constructorRef ?: BFFDeliveryMethod.Unknown::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The argument order must match the getDeclaredConstructor parameter list above: four
      // strings, the mask, then the marker.
      return localConstructor.newInstance(key, flavorText, formattedDeliveryDate,
          formattedDeliveryTime, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BFFDeliveryMethod.Unknown?) {
    // Callers that may pass null have to wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    // key is written first, matching its index in options.
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("flavorText")
    nullableStringAdapter.toJson(writer, value_.flavorText)
    writer.name("formattedDeliveryDate")
    nullableStringAdapter.toJson(writer, value_.formattedDeliveryDate)
    writer.name("formattedDeliveryTime")
    nullableStringAdapter.toJson(writer, value_.formattedDeliveryTime)
    writer.endObject()
  }
}
