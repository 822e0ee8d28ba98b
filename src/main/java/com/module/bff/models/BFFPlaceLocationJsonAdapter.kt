/*
 * Reads and writes BFFPlaceLocation as a JSON object with optional "lat" and "lng" numbers, and
 * one nullable Double adapter serves both keys. fromJson records which keys appeared in a bit
 * mask. It then calls either the plain constructor or a cached reflective one that fills absent
 * fields with their defaults, and toJson writes both keys in a fixed order.
 */
package com.module.bff.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BFFPlaceLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BFFPlaceLocation>() {
  /**
   * selectName returns 0 for "lat", 1 for "lng" and -1 for any other key, matching the branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  @Volatile
  private var constructorRef: Constructor<BFFPlaceLocation>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("BFFPlaceLocation").append(')')
    }

  override fun fromJson(reader: JsonReader): BFFPlaceLocation {
    var lat: Double? = null
    var lng: Double? = null
    // All bits start set, and each key read clears its own bit, so a bit still set means that
    // field was absent; a key present with JSON null still clears it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          lat = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          lng = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only "lat" is present, mask0 is -1 and 0x1.inv() = 0xfffffffe, which fails this
    // test, so lng comes from its default through the mask.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return BFFPlaceLocation(
          lat = lat,
          lng = lng
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BFFPlaceLocation::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          lat,
          lng,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BFFPlaceLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value.lng)
    writer.endObject()
  }
}
